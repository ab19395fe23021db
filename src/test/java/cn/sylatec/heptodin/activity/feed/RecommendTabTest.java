/*
 * Covers the first tab of MainActivity. Its RecommendListFragment sits in the tab_stub container
 * and shows one RecommendFragment page per vote in a banner ViewPager with a dot indicator.
 * openTab stores the activity and the fragment in fields that page, pager and waitForPages read,
 * so it must run before them. The tests cover an offline start and its retry, and taking an open
 * survey through InfoActivity and SurveyFinishActivity, whose result codes are passed back until
 * the tab reloads. They also check how the token is joined to survey addresses and that a closed
 * survey opens SurveyResultActivity.
 */
package cn.sylatec.heptodin.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.heptodin.AppTestSupport;
import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.InfoActivity;
import cn.sylatec.heptodin.activity.MainActivity;
import cn.sylatec.heptodin.activity.SurveyFinishActivity;
import cn.sylatec.heptodin.activity.SurveyResultActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Recommend tab (first radio tab of MainActivity) and taking a survey from it. */
public class RecommendTabTest extends AppTestSupport {
    private MainActivity main;
    private RecommendListFragment tab;

    private void openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No tab is clicked: the fragment in tab_stub right after setup is the one these tests
        // drive.
        tab = (RecommendListFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_stub);
    }

    private void waitForPages() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // items being set means the vote list arrived; a non-null page(0) means the first
                // page fragment has its view.
                return tab.items != null && page(0) != null;
            }
        });
    }

    private ViewPager pager() {
        return (ViewPager) tab.getView().findViewById(R.id.public_banner_view_pager);
    }

    private View page(int i) {
        // Page fragments are tagged with their index followed by "1", so page 0 is "01" and page 3
        // is "31".
        RecommendFragment f = (RecommendFragment) tab.getChildFragmentManager().findFragmentByTag(i + "1");
        // Null until the fragment exists and has a view, which lets waitFor poll it.
        return f == null ? null : f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent clickAndGetStarted(View page, Activity host) throws Exception {
        // recommend_action is the page's button; its label tells an open survey from a closed one.
        page.findViewById(R.id.recommend_action).performClick();
        return waitForStarted(host);
    }

    @Test
    public void tabShowsOnePageAndDotPerVote() throws Exception {
        login("alice", "alice123");
        openTab();
        waitForPages();
        // Four votes from the server give four pages and four dots.
        assertEquals(4, pager().getAdapter().getCount());
        ViewGroup dots = (ViewGroup) tab.getView().findViewById(R.id.public_banner_view_indicator);
        assertEquals(4, dots.getChildCount());
        assertEquals("Reading habits 2024", text(page(0), R.id.recommend_title_txt));
        assertEquals(main.getString(R.string.take_survey), text(page(0), R.id.recommend_action));
        // Turning to the last page moves the selected dot there.
        pager().setCurrentItem(3);
        // Idling runs the page-change handling that swaps the dot drawables.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_fragment_slected, dotRes(dots, 3));
        assertEquals(R.drawable.ic_fragment_default, dotRes(dots, 0));
    }

    private static int dotRes(ViewGroup dots, int i) {
        // Dots are told apart by the drawable resource they were created from.
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void offlineShowsRetryAndRetryLoadsBanner() throws Exception {
        login("alice", "alice123");
        ConnectivityManager cm = (ConnectivityManager) MyApplication.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline start.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        openTab();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The network-error toast text is matched exactly; waitFor polls until it appears.
                return "网络异常，请检测网络配置".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Advances the main looper by 500 ms so work posted after the error runs before visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = tab.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.status_layout).getVisibility());
        // After the failure the status layout shows with its progress hidden.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.status_progress).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        root.findViewById(R.id.status_retry).performClick();
        // Retry must show progress at once, before the reload finishes.
        assertEquals(View.VISIBLE, root.findViewById(R.id.status_progress).getVisibility());
        waitForPages();
        // Once the pages load, the status layout goes INVISIBLE and data_main is VISIBLE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.status_layout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.data_main).getVisibility());
        assertEquals(4, pager().getAdapter().getCount());
    }

    @Test
    public void takingAnOpenSurveyFinishesAndReloadsTheTab() throws Exception {
        String token = login("alice", "alice123");
        openTab();
        waitForPages();
        Intent infoIntent = clickAndGetStarted(page(0), main);
        assertEquals(InfoActivity.class.getName(), infoIntent.getComponent().getClassName());
        String url = infoIntent.getStringExtra("url");
        // The survey address carries the session token as access_token.
        assertEquals("http://localhost:8765/survey/101?access_token=" + token, url);

        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, infoIntent).setup().get();
        WebView webView = (WebView) info.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The browser sends the form and follows the server's redirect.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write("answer=None".getBytes("UTF-8"));
        out.close();
        // Redirects are followed here, so the status is 200 and getURL gives the page the post
        // landed on.
        assertEquals(200, c.getResponseCode());
        String landed = c.getURL().toString();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Passing the landed address through the page callbacks is what leads InfoActivity to
        // start SurveyFinishActivity.
        client.onPageStarted(webView, landed, null);
        client.onPageFinished(webView, landed);

        Intent finishIntent = waitForStarted(info);
        assertEquals(SurveyFinishActivity.class.getName(), finishIntent.getComponent().getClassName());
        SurveyFinishActivity finish = Robolectric.buildActivity(SurveyFinishActivity.class, finishIntent).setup().get();
        assertEquals("Reading habits 2024", ((TextView) finish.findViewById(R.id.finish_title)).getText().toString());
        finish.findViewById(R.id.finish_button).performClick();
        assertTrue(finish.isFinishing());
        // The finish button closes the page with result code 1000.
        assertEquals(1000, shadowOf(finish).getResultCode());

        // Results are passed up by hand: first to InfoActivity, which must finish, then
        // InfoActivity's own result code to MainActivity.
        shadowOf(info).receiveResult(finishIntent, shadowOf(finish).getResultCode(), null);
        assertTrue(info.isFinishing());
        shadowOf(main).receiveResult(infoIntent, shadowOf(info).getResultCode(), null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A join count starting with 13 shows that the tab reloaded after the answer.
                return page(0) != null && text(page(0), R.id.recommend_info).startsWith("13");
            }
        });
    }

    @Test
    public void surveyAddressWithQueryTakesTheTokenAsOneMoreParameter() throws Exception {
        String token = login("alice", "alice123");
        openTab();
        waitForPages();
        ((RecommendFragment) tab.getChildFragmentManager().findFragmentByTag("01")).vote.url += "?lang=en";
        Intent infoIntent = clickAndGetStarted(page(0), main);
        assertEquals("http://localhost:8765/survey/101?lang=en&access_token=" + token, infoIntent.getStringExtra("url"));
    }

    @Test
    public void closedSurveyOpensItsResults() throws Exception {
        login("alice", "alice123");
        openTab();
        waitForPages();
        pager().setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // A closed survey's button shows the look_check label instead of take_survey.
        assertEquals(main.getString(R.string.look_check), text(page(3), R.id.recommend_action));
        Intent intent = clickAndGetStarted(page(3), main);
        SurveyResultActivity result = Robolectric.buildActivity(SurveyResultActivity.class, intent).setup().get();
        View root = result.findViewById(android.R.id.content);
        assertEquals("Favourite season", text(root, R.id.survey_result_titleView));
        // The result page's texts are matched with their prefixes, built from the vote the tap
        // passed in.
        assertEquals("参与人数：58", text(root, R.id.survey_result_joinNumView));
        assertEquals("奖品：Calendar，共20份", text(root, R.id.survey_result_rewardiew));
        assertEquals("时间：2024-01-05", text(root, R.id.survey_result_timeView));
        assertEquals("截止时间：2024-02-01", text(root, R.id.survey_result_endtimeView));
    }
}
