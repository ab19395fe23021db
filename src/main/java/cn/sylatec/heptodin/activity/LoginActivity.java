/*
 * Login screen. The account and password fields and a shared click listener handle the login and
 * sign-up buttons. A back press needs to be confirmed: the first one shows a toast, and a second
 * one within two seconds closes the screen.
 */
package cn.sylatec.heptodin.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylatec.heptodin.R;
import cn.sylatec.sso.util.AppUtil;

public class LoginActivity extends BaseActivity {
    EditText accountField;
    EditText passwordField;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackPressTime;

    /**
     * The login and sign-up buttons share this one listener.
     */
    private View.OnClickListener clickListener = new LoginClickListener(this);

    private void initViews() {
        accountField = (EditText) findViewById(R.id.account);
        passwordField = (EditText) findViewById(R.id.password);
        Button loginButton = (Button) findViewById(R.id.login_btn);

        TextView gotoRegButton = (TextView) findViewById(R.id.goto_signup_tv);
        loginButton.setOnClickListener(clickListener);
        gotoRegButton.setOnClickListener(clickListener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled, so each press counts once rather than once for the
        // key-up as well.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms shows the toast, and another at 11500 ms (1500 ms
            // later) finishes the activity; if the second came at 12500 ms, it would show the
            // toast again and reset the timer.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                AppUtil.showToast(context, getString(R.string.quit_toast));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                activity.finish();
            }
            // The back key is consumed, so the default back handling never runs on this screen.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_page);
        initViews();
    }
}
