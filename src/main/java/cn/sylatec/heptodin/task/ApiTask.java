package cn.sylatec.heptodin.task;

import android.content.Intent;
import android.os.AsyncTask;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.LoginActivity;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.AppUtil;

/**
 * Base for network tasks. Subclasses call doInBackground here first and only call their service
 * while status is still null. A non-null status is shown as a toast on the UI thread.
 */
public abstract class ApiTask extends AsyncTask {
    protected TaskListener listener;
    protected ApiStatus status;

    protected ApiTask(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // When there is no network, status is set, so subclasses skip their service call and
        // return null.
        if (!AppUtil.isNetworkAvailable(MyApplication.appContext)) {
            status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_EXCEPTION);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        if (status != null) {
            // code 7 sends the user back to the login screen
            if (status.getCode() == 7) {
                AppUtil.showToast(MyApplication.appContext, status.getMessage());
                Intent intent = new Intent(MyApplication.navigator, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyApplication.navigator.startActivity(intent);
                MyApplication.navigator.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                MyApplication.navigator.finish();
            } else {
                AppUtil.showToast(MyApplication.appContext, status.getMessage());
            }
        }
        // The listener is called even after an error toast, so it must accept a null value.
        if (listener != null) {
            listener.onResult(o);
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }
}
