/*
 * Fetches a page of prizes in the background and tells MainActivity whether the second tab should
 * show its refresh marker. fetchPage runs ApiTask's network check, then calls getPrizes with the
 * first two parameters. An ApiException with code -1 sets hasNewData instead of an error status.
 * updateView lets the base toast and notify the listener, then passes hasNewData to the activity.
 */
package cn.sylatec.heptodin.task;

import java.util.List;

import cn.sylatec.heptodin.activity.MainActivity;
import cn.sylatec.heptodin.api.ListApi;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;

public class ListRefreshTask extends ApiTask {
    /**
     * Set only on a code -1 exception, and read and reset in updateView.
     */
    private boolean hasNewData = false;
    private ListApi service;
    private MainActivity activity;

    public ListRefreshTask(TaskListener listener, ListApi service, MainActivity activity) {
        super(listener);
        this.service = service;
        this.activity = activity;
    }

    protected List fetchPage(Integer... params) {
        List prizes = null;
        super.doInBackground(params);
        if (status == null) {
            try {
                // Needs at least two Integer parameters; for example, execute(1, 20) calls
                // getPrizes(1, 20).
                prizes = service.getPrizes(params[0], params[1]);
            } catch (ApiException e) {
                e.printStackTrace();
                // code -1 is not reported as an error; the activity is told instead
                if (e.getCode() == -1) {
                    if (activity != null) {
                        hasNewData = true;
                    }
                } else {
                    status = new ApiStatus(e.getCode(), e.getMessage());
                }
            }
        }
        return prizes;
    }

    protected void updateView(List dataList) {
        // The base class shows any status toast and passes the list to the listener before the
        // activity is told.
        super.onPostExecute(dataList);
        activity.setFavoriteRefreshed(hasNewData);
        // Reset after each report, so it only ever reflects the last fetch.
        if (hasNewData) hasNewData = false;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchPage((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        updateView((List) o);
    }
}
