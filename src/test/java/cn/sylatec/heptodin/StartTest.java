/*
 * Checks which screen LoadingActivity opens next: the login screen without a session, the main
 * screen after a real sign-in against the stub server. The next intent is polled with
 * waitForStarted because the splash starts it from a background thread.
 */
package cn.sylatec.heptodin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.sylatec.heptodin.activity.LoadingActivity;
import cn.sylatec.heptodin.activity.LoginActivity;
import cn.sylatec.heptodin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestSupport {

    @Test
    public void splashOpensLoginWithoutSession() throws Exception {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent next = waitForStarted(controller.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the splash thread finishes right after starting the next screen
        waitFor(() -> controller.get().isFinishing());
    }

    @Test
    public void splashOpensMainWhenLoggedIn() throws Exception {
        // Signing in first stores a token in MyApplication.ssoClient, which the splash sees as a
        // session.
        login("alice", "alice123");
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent next = waitForStarted(controller.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
