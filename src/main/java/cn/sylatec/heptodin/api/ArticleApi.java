/*
 * Fetches article details and paged article lists. Each call formats a string-resource URL
 * template, sends it through BaseApi.request and parses the JSON with Article.
 */
package cn.sylatec.heptodin.api;

import android.content.Context;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.Article;
import cn.sylatec.heptodin.api.model.Pager;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.util.ApiException;

import java.util.List;

import org.json.JSONObject;

public class ArticleApi extends BaseApi {

    private SessionManager session;
    private String columnId;

    public ArticleApi(Context context) {
        super(context);
        session = MyApplication.ssoClient;
    }

    /**
     * Only this constructor sets columnId, which getArticles sends as the column.
     */
    public ArticleApi(Context context, String columnId) {
        super(context);
        session = MyApplication.ssoClient;
        this.columnId = columnId;
    }

    public Article getArticle(String id, String articleType) throws ApiException {
        JSONObject jsonObject = request(String.format(context.getResources()
                .getString(R.string.data_article_info), id, articleType));
        return Article.fromJson(jsonObject);
    }

    /**
     * Requests page pager.getPage() with a page size of 10, the same row count Pager uses, and
     * parsing stores the response's total row count in pager. The cast is needed because
     * listFromJson returns a raw List.
     */
    @SuppressWarnings("unchecked")
    public List<Article> getArticles(Pager pager) throws ApiException {
        JSONObject jsonObject = request(String.format(context.getResources()
                .getString(R.string.data_article_list), "sr", columnId, pager.getPage(),
                "10"));
        return (List<Article>) Article.listFromJson(jsonObject, pager);
    }

}
