/*
 * Entry point for the SSO flow. The constructor stores the context statically and builds a
 * SessionManager, which fills SessionManager's statics. login checks the network before running
 * LoginTask. showLogoutDialog wires up the two dialog listeners, and openRegisterPage builds a URL
 * from SessionManager.deviceId, so an instance must exist before it is called.
 */
package cn.sylatec.sso;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.sylatec.sso.request.RequestBuilder;
import cn.sylatec.sso.task.LoginTask;
import cn.sylatec.sso.util.AppUtil;

public class SsoManager {
    /**
     * Static and overwritten by each new instance; LogoutClickListener reads it.
     */
    public static Context appContext;
    SessionManager session;

    public SsoManager(Context ctx, String appKey) {
        appContext = ctx;
        session = new SessionManager(ctx, appKey);
    }

    public void openRegisterPage(RequestBuilder builder, Class klass, String aty) {
        String url = builder.buildRegisterUrl(SessionManager.deviceId, aty);
        Intent intent = new Intent(appContext, klass);
        intent.putExtra("title", appContext.getResources().getString(R.string.auth_register_text));
        intent.putExtra("url", url);
        appContext.startActivity(intent);
    }

    public void showLogoutDialog(Class klass, boolean isLogoutAll) {
        // appContext must be an Activity context for the dialog to be shown.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                appContext);
        alertDialog.setTitle("提示").setMessage("您确定退出登录吗？")
                .setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog
                .setPositiveButton("退出", new LogoutClickListener(this, klass, isLogoutAll))
                .setNegativeButton("取消", new CancelClickListener(this)).show();
    }

    public void login(boolean checkActivation, RequestBuilder builder, String username, String password,
            Class successActivity, Class activationActivity) {
        // When offline, only a message is shown and LoginTask never starts.
        if (!AppUtil.isNetworkAvailable(appContext)) {
            String message = "网络连接失败，请检查网络配置！";
            AppUtil.showMessage(appContext, message);
        } else {
            new LoginTask(appContext, builder, checkActivation, successActivity, activationActivity, session)
                    .execute(new String[] {
                            username, password
                    });
        }
    }
}
