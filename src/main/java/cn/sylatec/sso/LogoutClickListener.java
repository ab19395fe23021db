/*
 * Positive-button handler for the logout dialog. It starts a SessionRefreshTask with the manager's
 * session, then opens the target activity. clearTask chooses whether to add new-task and clear-top
 * flags and finish the current screen.
 */
package cn.sylatec.sso;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.sylatec.sso.request.RequestBuilder;
import cn.sylatec.sso.task.SessionRefreshTask;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final SsoManager manager;
    final Class targetActivity;
    final boolean clearTask;
    
    LogoutClickListener(SsoManager mgr, Class klass, boolean clearTask) {
        this.manager = mgr;
        this.targetActivity = klass;
        this.clearTask = clearTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RequestBuilder builder = new RequestBuilder(SsoManager.appContext);
        // Runs asynchronously; the navigation below does not wait for its result.
        new SessionRefreshTask(SsoManager.appContext, builder, manager.session).execute(new Void[0]);
        Intent intent = new Intent(SsoManager.appContext, targetActivity);
        // In this branch SsoManager.appContext must be an Activity, or the cast throws
        // ClassCastException.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SsoManager.appContext.startActivity(intent);
            ((Activity)SsoManager.appContext).finish();
        } else {
            // Without clearTask, the current screen stays on the back stack.
            SsoManager.appContext.startActivity(intent);
        }
    }
    
}
