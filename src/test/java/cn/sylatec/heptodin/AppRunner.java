/*
 * Walks the app from its launcher intent through at most five screens, printing each one. show
 * builds an activity, drains the main looper twenty times with 100 ms pauses, then prints the
 * class name, title and the visible texts that collect gathers depth-first. On a screen with a
 * login button the credentials come from the user and password system properties, falling back to
 * defaults, before the button is clicked. The next screen is whatever the current one starts
 * within 15 seconds; the walk ends when none starts or after five screens.
 */
package cn.sylatec.heptodin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, against a stub server that is already running (see README):
 * Robolectric creates MyApplication and the manifest's launcher activity, the demo user signs in,
 * and every screen reached is printed. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch);
        // Caps the walk at five screens, so a screen that keeps starting others cannot loop
        // forever.
        for (int i = 0; i < 5 && screen != null; i++) {
            if (screen.findViewById(R.id.login_btn) != null) {
                ((EditText) screen.findViewById(R.id.account)).setText(System.getProperty("user", "alice"));
                ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", "alice123"));
                screen.findViewById(R.id.login_btn).performClick();
            }
            Intent next = null;
            // Polls every 50 ms; each pass idles the main looper so results from background work
            // such as the sign-in can run and start the next activity.
            for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null : show(next);
        }
        System.out.println("(no further screen)");
    }

    private static Activity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + type.getSimpleName() + ": " + activity.getTitle() + texts);
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
