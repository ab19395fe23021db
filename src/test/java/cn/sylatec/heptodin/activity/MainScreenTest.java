/*
 * Covers MainActivity after a real sign-in: tabs swapping fragments into one container, the gear
 * popup's logout, clear-cache, settings and change-password items, and leaving with two back
 * presses. openMain signs in through AppTestSupport before building the activity, so it starts
 * with a session, and tapGearItem asserts the popup opens on the gear and closes after an item is
 * tapped. Work the screen posts to the main thread is flushed by waitFor with an always-true
 * condition, which idles the looper once and returns.
 */
package cn.sylatec.heptodin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import cn.sylatec.heptodin.AppTestSupport;
import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.feed.HomeTabFragment;
import cn.sylatec.heptodin.activity.feed.ProfileFragment;
import cn.sylatec.heptodin.activity.feed.RecommendListFragment;
import cn.sylatec.heptodin.activity.feed.ReviewFragment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestSupport {

    private MainActivity openMain() throws Exception {
        login("alice", "alice123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition holds at once, so this is a single idle pass of the main looper, not a
        // wait for background work.
        waitFor(() -> true);
        return activity;
    }

    /** Taps the gear on the action bar, then the popup's item. */
    private void tapGearItem(MainActivity activity, int itemId) {
        activity.findViewById(R.id.gear_btn).performClick();
        assertTrue(activity.popupMenu.isShowing());
        activity.popupMenu.getContentView().findViewById(itemId).performClick();
        assertFalse(activity.popupMenu.isShowing());
    }

    @Test
    public void eachTabShowsItsFragmentAndMenu() throws Exception {
        MainActivity activity = openMain();
        // tabs and types run in parallel: the tab at index i must show a fragment of types[i].
        int[] tabs = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4 };
        Class[] types = { RecommendListFragment.class, HomeTabFragment.class, ReviewFragment.class, ProfileFragment.class };
        Fragment previous = null;
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            // Fragments are cached under their tab's view id.
            Fragment fragment = activity.pagerAdapter.getCachedFragment(tabs[i]);
            assertEquals(types[i], fragment.getClass());
            assertTrue(fragment.isVisible());
            // Every tab's fragment view sits in the same tab_stub container.
            assertSame(activity.findViewById(R.id.tab_stub), fragment.getView().getParent());
            // Switching tabs detaches the previous fragment rather than destroying it.
            if (previous != null) assertTrue(previous.isDetached());
            previous = fragment;
            assertNotNull(activity.findViewById(R.id.gear_btn));
            // The gear stays on every tab, while menu_edit appears only on the fourth, the profile
            // tab.
            assertEquals(i == 3, activity.findViewById(R.id.menu_edit) != null);
        }
    }

    @Test
    public void logoutConfirmedEndsOnLogin() throws Exception {
        MainActivity activity = openMain();
        // The token is kept before logout because getToken returns an empty string afterwards.
        String token = MyApplication.ssoClient.getToken();
        tapGearItem(activity, R.id.tv_menu_logout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The session may still be clearing when LoginActivity starts, so isLoggedIn is polled.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !MyApplication.ssoClient.isLoggedIn();
            }
        });
        assertEquals("", MyApplication.ssoClient.getToken());
        // the server has forgotten the token too
        URL votes = new URL(activity.getString(R.string.api_vote_list, token, 2));
        assertEquals(401, ((HttpURLConnection) votes.openConnection()).getResponseCode());
    }

    @Test
    public void clearCacheEmptiesConfigAndImages() throws Exception {
        MainActivity activity = openMain();
        // Seeds one preference and one empty image file so clearing has something to remove;
        // commit writes the preference before the tap.
        activity.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        File image = new File(activity.getCacheDir(), "web_image_cache/cached.png");
        image.getParentFile().mkdirs();
        assertTrue(image.createNewFile());
        tapGearItem(activity, R.id.tv_menu_clear_cache);
        // The clear happens during the click, so the checks follow without waiting.
        assertTrue(activity.getSharedPreferences("app_config", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(image.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsAndPasswordOpenTheirPages() throws Exception {
        MainActivity activity = openMain();
        tapGearItem(activity, R.id.tv_menu_settings);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.menu_settings), next.getStringExtra("title"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        WebView webView = (WebView) about.findViewById(R.id.webview);
        // The about page is loaded at once and the progress dialog stays up until onPageFinished
        // is called by hand.
        assertEquals(activity.getString(R.string.about_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(about.progressDialog.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(about.progressDialog.isShowing());

        tapGearItem(activity, R.id.tv_menu_change_pwd);
        // getNextStartedActivity removes the intent it returns, so this read yields the page
        // started by the second tap.
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasicWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.sso_get_password_url), next.getStringExtra("url"));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity activity = openMain();
        // onBackPressed is called directly; the first only shows the quit toast, the second
        // finishes without starting any other screen.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.quit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
