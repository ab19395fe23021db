package cn.sylatec.heptodin.task;

import cn.sylatec.heptodin.api.ArticleApi;
import cn.sylatec.heptodin.api.model.Article;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;

public class LoginTask extends ApiTask {
    private ArticleApi service;

    public LoginTask(TaskListener listener, ArticleApi service) {
        super(listener);
        this.service = service;
    }

    /**
     * Expects two strings, passed in order to getArticle. Returns null when offline or on an
     * ApiException; the exception's code and message then go into status for the toast.
     */
    protected Article fetchItem(String... params) {
        Article item = null;
        super.doInBackground(params);
        if (status == null) {
            try {
                item = service.getArticle(params[0], params[1]);
            } catch (ApiException e) {
                e.printStackTrace();
                status = new ApiStatus(e.getCode(), e.getMessage());
            }
        }
        return item;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchItem((String[]) params);
    }
}
