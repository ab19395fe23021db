/*
 * Tests the profile tab (radio tab4) of MainActivity and EditProfileActivity, the web page it
 * opens for editing. The @Before method saves an empty UserInfo to ReportStore and logs in, so
 * each test starts with no stored profile and a current token. openProfileTab builds MainActivity,
 * clicks the tab and drains the main looper; waitForText polls until a view shows an expected
 * string. The tests cover fields from the server and from the store, the edit menu's Intent, the
 * WebView file chooser round trip, and the save-and-close path whose result code 999 makes the tab
 * reload.
 */
package cn.sylatec.heptodin.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.heptodin.AppTestSupport;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.EditProfileActivity;
import cn.sylatec.heptodin.activity.MainActivity;
import cn.sylatec.heptodin.api.model.UserInfo;
import cn.sylatec.heptodin.storage.ReportStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTabTest extends AppTestSupport {
    /**
     * Token from login, set before each test; the edit address must carry it.
     */
    private String token;

    @Before
    public void loginWithNothingStored() {
        // ReportStore is a process-wide singleton: start every test with no stored profile.
        ReportStore.getInstance(RuntimeEnvironment.getApplication()).saveUserProfile(new UserInfo());
        token = login("alice", "alice123");
    }

    @Test
    public void tabShowsSessionNameAvatarAndServerFields() throws Exception {
        final MainActivity main = openProfileTab();
        // One field is awaited and the rest are read at once, so the test relies on all fields
        // being filled together.
        waitForText(main, R.id.profile_gender, "Alice Wang");
        assertEquals("alice", text(main, R.id.profile_nick));
        assertEquals("Hangzhou", text(main, R.id.profile_birthday));
        assertEquals("Lakeside Library", text(main, R.id.profile_city));
        assertEquals("Reference desk", text(main, R.id.profile_job));
        assertEquals("alice@example.com", text(main, R.id.profile_signature));
        // the avatar from the session (48 px on the server) replaces the placeholder
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Object d = ((ImageView) main.findViewById(R.id.avatar_image)).getDrawable();
                // getDrawable may still be the placeholder or null; instanceof is false for null,
                // so the poll simply continues.
                return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 48;
            }
        });
    }

    @Test
    public void storedFieldsShowAtOnceWithServerStopped() throws Exception {
        MainActivity first = openProfileTab();
        waitForText(first, R.id.profile_gender, "Alice Wang");
        // Finishing the first activity and stopping the server leaves ReportStore as the only
        // source of the profile for the second one.
        first.finish();
        server.stop();
        server = null;

        MainActivity second = openProfileTab();
        // Read without waiting: the stored profile must be on screen as soon as the tab opens.
        assertEquals("Alice Wang", text(second, R.id.profile_gender));
        assertEquals("Lakeside Library", text(second, R.id.profile_city));
        // the failed reload leaves them in place
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The loading dialog closing marks the end of the reload that fails against the
                // stopped server.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals("Alice Wang", text(second, R.id.profile_gender));
    }

    @Test
    public void editItemOpensEditPageWithToken() throws Exception {
        MainActivity main = openProfileTab();
        Intent edit = clickEdit(main);
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        // The edit page takes the token as a token parameter, and the exact string is asserted.
        String url = "http://localhost:8765/profile/edit?token=" + token;
        assertEquals(url, edit.getStringExtra("url"));
        EditProfileActivity page = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        // The page must load the url extra unchanged into its WebView.
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void fileChooserStartsPickerAndPickedUriReachesCallback() throws Exception {
        EditProfileActivity page = Robolectric.buildActivity(EditProfileActivity.class, editIntent()).setup().get();
        // A one-element array lets the anonymous callback record its value; the start value "none"
        // tells a callback that never ran apart from one that delivered null.
        final Object[] got = { "none" };
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            public void onReceiveValue(Uri[] value) {
                got[0] = value;
            }
        };
        WebView web = webView(page);
        // onShowFileChooser must return true and start a picker for result with request code 1 and
        // ACTION_GET_CONTENT.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null));
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked Uri comes back as the data of the result Intent and must arrive as the first
        // element of the callback's array.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, ((Uri[]) got[0])[0]);

        // a cancelled pick answers the next request with null
        web = webView(page);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        picker = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // A null array, not an empty one, must be delivered.
        assertNull(got[0]);
    }

    @Test
    public void savingAndClosingThePageReloadsTheTab() throws Exception {
        MainActivity main = openProfileTab();
        waitForText(main, R.id.profile_gender, "Alice Wang");
        Intent edit = clickEdit(main);
        EditProfileActivity page = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        WebView web = webView(page);
        String url = edit.getStringExtra("url");
        // Calling the WebViewClient's page callbacks by hand checks that a dialog shows while a
        // page loads and hides once it finishes.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server redirects a saved form back to the edit address with &saved=1 appended.
        String saved = postForm(url, "Alice Li", "Ningbo");
        assertEquals(url + "&saved=1", saved);
        // A cookie set before closing must be gone after back is pressed, so closing the page
        // clears cookies for the address.
        CookieManager.getInstance().setCookie(url, "sid=1");
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Back finishes the edit page with result code 999, the code the tab reloads on.
        assertEquals(999, shadowOf(page).getResultCode());
        assertNull(CookieManager.getInstance().getCookie(url));

        // Delivering 999 to MainActivity reloads the tab: edited fields show their new values
        // while unedited ones stay.
        shadowOf(main).receiveResult(edit, 999, null);
        waitForText(main, R.id.profile_gender, "Alice Li");
        assertEquals("Ningbo", text(main, R.id.profile_birthday));
        assertEquals("Lakeside Library", text(main, R.id.profile_city));
    }

    private MainActivity openProfileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab4).performClick();
        // Idling runs the work queued by the tab switch, so the tab's views exist before callers
        // read them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private Intent clickEdit(MainActivity main) throws Exception {
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_edit));
        // The menu click must be handled; the next started Intent is returned, or null if the menu
        // started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent editIntent() {
        // An Intent with title and url extras lets the file chooser test open the page without
        // going through MainActivity.
        return new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("title", "edit")
                .putExtra("url", "http://localhost:8765/profile/edit?token=" + token);
    }

    private static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webview);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForText(final Activity a, final int id, final String expected) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(a, id));
            }
        });
    }

    /** Posts the edit page's multipart form as a browser would and returns where it redirects. */
    private static String postForm(String action, String realName, String city) throws Exception {
        // Each part begins with -- plus this boundary and the body ends with the boundary followed
        // by --, as multipart/form-data requires.
        String b = "----form";
        String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"realname\"\r\n\r\n" + realName + "\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"city2\"\r\n\r\n" + city + "\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"avatar\"; filename=\"\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n\r\n--" + b + "--\r\n";
        HttpURLConnection c = (HttpURLConnection) new URL(action).openConnection();
        // Not following the redirect keeps the Location header readable; it is returned as the
        // save result.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        OutputStream out = c.getOutputStream();
        out.write(body.getBytes(StandardCharsets.UTF_8));
        out.close();
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }
}
