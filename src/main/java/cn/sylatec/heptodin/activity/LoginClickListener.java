/*
 * Handles the login screen's two clickable views by their ids. The login button reads the account
 * and password fields and passes them to a new SsoManager built with the shared app key. The
 * sign-up link asks SsoManager to open the registration page in BasicWebActivity. Clicks on any
 * other id are ignored.
 */
package cn.sylatec.heptodin.activity;

import android.view.View;

import cn.sylatec.heptodin.R;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.SsoManager;
import cn.sylatec.sso.request.RequestBuilder;

/**
 * The login activity is the SsoManager's context: its LoginTask casts it to Activity.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity host;

    LoginClickListener(LoginActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // The fields' text is passed on exactly as typed.
                String account = host.accountField.getText().toString();
                String password = host.passwordField.getText().toString();
                // true runs the activation check; its page opens in BasicWebActivity.
                new SsoManager(host, SessionManager.appKey).login(true, new RequestBuilder(host),
                        account, password, MainActivity.class, BasicWebActivity.class);
                break;
            // Each click builds a new SsoManager with SessionManager.appKey, which is passed again
            // here as the registration page's key.
            case R.id.goto_signup_tv:
                new SsoManager(host, SessionManager.appKey).openRegisterPage(new RequestBuilder(host),
                        BasicWebActivity.class, SessionManager.appKey);
                break;
            default:
                break;
        }
    }
}
