package cn.sylatec.sso.task;

import android.os.AsyncTask;

import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.AppUtil;

/**
 * Base for network tasks. Subclasses call doInBackground here first and only call their service
 * while status is still null. A non-null status is shown as a toast on the UI thread. The context
 * is the application's, kept by SessionManager.
 */
public abstract class ApiTask extends AsyncTask {
    protected ApiCallback callback;
    protected ApiStatus status;

    protected ApiTask(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (!AppUtil.isNetworkAvailable(SessionManager.appContext)) {
            status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_EXCEPTION);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * The callback is told even after an error toast, with a null result.
     */
    @Override
    protected void onPostExecute(Object o) {
        if (status != null) {
            AppUtil.showToast(SessionManager.appContext, status.getMessage());
        }
        if (callback != null) {
            callback.onComplete(o);
        }
    }
}
