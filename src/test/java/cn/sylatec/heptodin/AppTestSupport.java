package cn.sylatec.heptodin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.request.RequestBuilder;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * Base of the app's tests: a fresh stub server on the port that urls.xml names, a real login,
 * and waiting for background tasks while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A kept-alive connection to the last test's server would be reused against the new one.
        System.setProperty("http.keepAlive", "false");
        // Test runs of other checkouts on this machine may hold the port for a while.
        for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(200)) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** Signs in through the sso AuthApi, as LoginTask does, and returns the saved token. */
    protected String login(String user, String password) {
        new AuthApi(RuntimeEnvironment.getApplication(), new RequestBuilder(RuntimeEnvironment.getApplication()),
                MyApplication.ssoClient).login(user, password);
        return MyApplication.ssoClient.getToken();
    }

    /** Runs the main looper until the condition holds (background tasks run on real threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another and returns that intent. */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }
}
