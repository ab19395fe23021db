/*
 * Drives LoginActivity against the stub server: signIn fills the fields directly and clicks the
 * button, and each test then waits for a started intent or a toast. Covered are a good sign-in, a
 * wrong password, accounts routed to web pages, the sign-up link and leaving with two back
 * presses. openPage checks the web page handed to BasicWebActivity: the exact URL is loaded, the
 * progress dialog follows the page-start and page-finish callbacks, and the stub server answers
 * the URL with 200.
 */
package cn.sylatec.heptodin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sylatec.heptodin.AppTestSupport;
import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {

    /**
     * Sign-in runs in the background, so callers must wait for its result.
     */
    private LoginActivity signIn(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.accountField.setText(account);
        activity.passwordField.setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    /** Opens the page the intent names in BasicWebActivity, as the browser would. */
    private void openPage(Intent intent, String path) throws Exception {
        assertEquals(BasicWebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        // The URL is passed as the message so a failed prefix check shows the actual address.
        assertTrue(url, url.startsWith("http://localhost:8765" + path));
        BasicWebActivity page = Robolectric.buildActivity(BasicWebActivity.class, intent).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Robolectric's WebView only records the URL, so the page callbacks are called by hand to
        // see the dialog show and close.
        client.onPageStarted(webView, url, null);
        assertTrue(page.progressDialog.isShowing());
        client.onPageFinished(webView, url);
        assertFalse(page.progressDialog.isShowing());
        // A real request confirms the stub server serves the page.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void goodLoginOpensMainAndSavesToken() throws Exception {
        LoginActivity activity = signIn("alice", "alice123");
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes once the main screen is started.
        assertTrue(activity.isFinishing());
        assertTrue(MyApplication.ssoClient.isLoggedIn());
        assertEquals("alice", MyApplication.ssoClient.getUsername());
        assertFalse(MyApplication.ssoClient.getToken().isEmpty());
        // the activation check saved the activated user's info
        assertEquals("true", activity.getSharedPreferences("config", 0).getString("isActive", null));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        final LoginActivity activity = signIn("alice", "wrong");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A failed sign-in starts no activity, so the test waits for the server's message
                // toast instead.
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the toast, nothing was started, the screen stays open and no session exists.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(MyApplication.ssoClient.isLoggedIn());
    }

    @Test
    public void unactivatedOrNamelessAccountOpensItsPage() throws Exception {
        LoginActivity activity = signIn("bob", "bob123");
        Intent next = waitForStarted(activity);
        assertEquals("激活论坛权限", next.getStringExtra("title"));
        // The activation page URL ends with the saved token as its last parameter.
        assertTrue(next.getStringExtra("url").endsWith("&token=" + MyApplication.ssoClient.getToken()));
        openPage(next, "/sso/active?ac=");
        assertFalse(activity.isFinishing());

        // An e-mail style account is sent to the user-name page; in both cases the login screen
        // stays open behind the page.
        activity = signIn("carol@example.com", "carol123");
        next = waitForStarted(activity);
        assertEquals("填写用户名", next.getStringExtra("title"));
        openPage(next, "/sso/username?ext=");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signUpLinkOpensRegisterPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.goto_signup_tv).performClick();
        // Read without waiting: the link starts the page directly on the click.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(cn.sylatec.sso.R.string.auth_register_text), next.getStringExtra("title"));
        openPage(next, "/sso/register?aty=YOUR_APP_KEY&uuid=");
    }

    @Test
    public void backTwiceLeaves() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a toast; the second finishes the screen.
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals(activity.getString(R.string.quit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
