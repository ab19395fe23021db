package cn.sylatec.heptodin.activity;

import cn.sylatec.heptodin.api.model.Article;
import cn.sylatec.heptodin.task.TaskListener;

/**
 * Fills the article page. A null result (already toasted by the task) changes nothing.
 */
class ArticleTaskListener implements TaskListener {
    final ArticleDetailActicity host;

    ArticleTaskListener(ArticleDetailActicity host) {
        this.host = host;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(Object results) {
        if (results == null) return;
        Article article = (Article) results;
        host.titleView.setText(article.title);
        host.authorView.setText(article.author);
        host.dateView.setText(article.pubDate);
        // The body parts are HTML fragments, joined in order.
        StringBuilder html = new StringBuilder();
        if (article.body != null) {
            for (String part : article.body) {
                html.append(part);
            }
        }
        host.articleHtml = html.toString();
        host.renderContent();
    }
}
