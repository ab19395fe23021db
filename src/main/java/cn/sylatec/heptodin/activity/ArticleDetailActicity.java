/*
 * Shows a single article with a header and a web view body. onCreate sets the layout and title and
 * creates webLoader, then initViews binds the header views and starts a LoginTask for the id in
 * the extras. The task's result goes to articleListener, and renderContent writes articleHtml into
 * the web view through webLoader.
 */
package cn.sylatec.heptodin.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.ArticleApi;
import cn.sylatec.heptodin.task.LoginTask;
import cn.sylatec.heptodin.task.TaskListener;
import cn.sylatec.heptodin.web.ArticleWebLoader;

public class ArticleDetailActicity extends BaseActivity {
    private WebView webView;
    String articleHtml;
    private ArticleWebLoader webLoader;

    TextView titleView;
    TextView authorView;
    TextView dateView;

    /**
     * Built when the field is initialised, so it exists before initViews hands it to the task.
     */
    private TaskListener articleListener = new ArticleTaskListener(this);

    private void initViews() {
        titleView = (TextView) findViewById(R.id.article_title);
        authorView = (TextView) findViewById(R.id.article_author);
        dateView = (TextView) findViewById(R.id.article_datetime);
        webView = (WebView) findViewById(R.id.article_webview);
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        // The task runs getArticle off the UI thread and then reports to articleListener on the UI
        // thread.
        LoginTask task = new LoginTask(articleListener, new ArticleApi(context));
        // The two strings go to getArticle in order, so "sr" is its first argument and the id is
        // its second.
        task.execute(new String[]{"sr", id});
    }

    /**
     * Needs webLoader and articleHtml set first. webLoader is created in onCreate before initViews
     * starts the request.
     */
    final void renderContent() {
        webLoader.loadArticle(webView, articleHtml, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_page);
        setTitleText(getString(R.string.profile_detail_title));
        webLoader = new ArticleWebLoader(context, activity);
        initViews();
    }
}
