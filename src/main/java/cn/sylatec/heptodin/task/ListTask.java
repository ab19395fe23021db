/*
 * Loads a list of articles for the Pager passed in. It runs ApiTask's network check first and
 * calls getArticles only while status is still null. An ApiException becomes a status that
 * onPostExecute shows as a toast.
 */
package cn.sylatec.heptodin.task;

import java.util.List;

import cn.sylatec.heptodin.api.ArticleApi;
import cn.sylatec.heptodin.api.model.Pager;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;

public class ListTask extends ApiTask {
    private ArticleApi service;

    public ListTask(TaskListener listener, ArticleApi service) {
        super(listener);
        this.service = service;
    }

    protected List fetchList(Pager... params) {
        List list = null;
        super.doInBackground(params);
        if (status == null) {
            try {
                // Only the first Pager is used, so the caller must pass at least one.
                list = service.getArticles(params[0]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ApiException e) {
                e.printStackTrace();
                status = new ApiStatus(e.getCode(), e.getMessage());
            }
        }
        return list;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchList((Pager[]) params);
    }
}
