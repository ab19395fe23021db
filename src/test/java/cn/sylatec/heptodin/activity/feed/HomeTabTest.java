/*
 * Drives the Home tab of MainActivity under Robolectric against the test server that
 * AppTestSupport provides. openHome logs in, clicks the tab2 radio button and finds
 * HomeTabFragment by its pager-switcher tag. It then blocks until all three ChannelFragments,
 * tagged "1" to "3", have lists that are not refreshing. The helpers share the token, main and
 * home fields, so openHome must run first in each test. The tests check the rows each channel's
 * adapter renders, tab and pager selection, pull-to-refresh, the notice for a user who has not
 * joined, what tapping a prize starts, and which activity result codes cause a reload.
 */
package cn.sylatec.heptodin.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylatec.heptodin.AppTestSupport;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.InfoActivity;
import cn.sylatec.heptodin.activity.MainActivity;
import cn.sylatec.heptodin.activity.SurveyResultActivity;
import cn.sylatec.heptodin.api.model.Prize;
import cn.sylatec.heptodin.api.model.Vote;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Home tab of MainActivity (radio tab tab2): three prize channels against the stub server. */
public class HomeTabTest extends AppTestSupport {
    /**
     * Access token returned by login; the expected survey addresses are rebuilt with it and
     * answerSurvey201 posts with it.
     */
    private String token;
    private MainActivity main;
    private HomeTabFragment home;

    /** Logs in, opens MainActivity, checks the Home tab and waits for the three channels to load. */
    private void openHome(String user, String password) throws Exception {
        token = login(user, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        // The tag is the FragmentPagerAdapter switcher form: container id tab_stub followed by the
        // tab's radio id.
        home = (HomeTabFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tab_stub + ":" + R.id.tab2);
        // Returns only once every channel exists and its refreshList has stopped refreshing, so
        // the adapter counts read afterwards are final.
        waitLoaded();
    }

    private ChannelFragment channel(int type) {
        // Channel fragments are tagged with their type number as a string, so type 1 is found
        // under "1".
        return (ChannelFragment) home.getChildFragmentManager().findFragmentByTag(String.valueOf(type));
    }

    private void waitLoaded() throws Exception {
        waitFor(() -> {
            for (int t = 1; t <= 3; t++) {
                ChannelFragment c = channel(t);
                // A channel whose view is not created yet has a null refreshList; counting that as
                // not loaded keeps the poll going instead of throwing.
                if (c == null || c.refreshList == null || c.refreshList.isRefreshing()) return false;
            }
            return true;
        });
    }

    /** The row texts the channel's adapter shows at list position i (after the list's header). */
    private String row(int type, int i) {
        ChannelFragment c = channel(type);
        // getAdapter returns the header-wrapping adapter, whose positions include headers, so the
        // header count is added to turn prize index i into a list position; a null convertView
        // builds a fresh row.
        View v = c.listView.getAdapter().getView(c.listView.getHeaderViewsCount() + i, null, c.listView);
        // Joining title, info and count with "|" lets one assertEquals compare a whole row.
        return text(v, R.id.item_title) + "|" + text(v, R.id.item_info) + "|" + text(v, R.id.item_count);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Answers prize survey 201 as the survey page's form would, so its join count grows. */
    private void answerSurvey201() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/survey/201?access_token=" + token)
                .openConnection();
        // Redirects are not followed, so the 302 the server answers an accepted form with can be
        // asserted.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("answer=Every+week".getBytes("UTF-8"));
        }
        // getResponseCode sends the body and reads the status; any code other than 302 fails the
        // test before a reload is checked.
        assertEquals(302, c.getResponseCode());
    }

    private Intent tap(int type, int i) throws Exception {
        ChannelFragment c = channel(type);
        // A null view still reaches the list's item click listener; the position again skips the
        // header rows.
        c.listView.performItemClick(null, c.listView.getHeaderViewsCount() + i, 0);
        // The tap's result is the Intent that waitForStarted reports for main.
        return waitForStarted(main);
    }

    @Test
    public void eachChannelListsItsPrizes() throws Exception {
        openHome("alice", "alice123");
        // The server's data gives channel 1 three prizes and channels 2 and 3 two each.
        assertEquals(3, channel(1).adapter.getCount());
        assertEquals(2, channel(2).adapter.getCount());
        assertEquals(2, channel(3).adapter.getCount());
        assertEquals("Spring reader survey|奖品：5Book voucher|14人已参与", row(1, 0));
        // no reward count or name: the count reads lottery_unknown, the name adds nothing
        assertEquals("Coffee or tea|奖品：若干|21人已参与", row(1, 2));
        assertEquals("Weekend lucky draw|奖品：10Umbrella|120人已参与", row(2, 0));
        assertEquals("Autumn survey draw|奖品：15Notebook|87人已参与", row(3, 1));
        // a joined user: the notice stays a hidden stub
        View stub = home.getView().findViewById(R.id.news_stub);
        assertEquals(View.GONE, stub.getVisibility());
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        openHome("alice", "alice123");
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.general_pager);
        // Clicking the third tab must move the pager to index 2 and move the selected state away
        // from the first tab.
        home.tabThree.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(home.tabThree.isSelected());
        assertFalse(home.tabOne.isSelected());
        // The reverse direction: changing the pager page in code must reselect the matching tab.
        pager.setCurrentItem(1);
        assertTrue(home.tabTwo.isSelected());
        assertFalse(home.tabThree.isSelected());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        openHome("alice", "alice123");
        // Answering first makes the server's join count go from 14 to 15, so a finished reload
        // shows up in row 0.
        answerSurvey201();
        ChannelFragment c = channel(1);
        // Every event uses the same timestamp; the drag runs from y 10 to 600 in 30 moves of 20
        // pixels, then lifts at 600.
        long t = SystemClock.uptimeMillis();
        c.refreshList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            c.refreshList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        c.refreshList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // The list must report refreshing right after the up event, before any reply arrives.
        assertTrue(c.refreshList.isRefreshing());
        waitLoaded();
        assertEquals("Spring reader survey|奖品：5Book voucher|15人已参与", row(1, 0));
    }

    @Test
    public void unjoinedUserSeesTheNotice() throws Exception {
        openHome("bob", "bob123");
        // For this account news_stub can no longer be found; the notice text is the first child
        // two parents above tabOne.
        assertNull(home.getView().findViewById(R.id.news_stub));
        TextView notice = (TextView) ((ViewGroup) home.tabOne.getParent().getParent()).getChildAt(0);
        assertEquals(main.getString(R.string.news_notice), notice.getText().toString());
        // Channel 1 is empty for this account, and its empty-list text must be visible.
        assertEquals(0, channel(1).adapter.getCount());
        assertEquals(View.VISIBLE, channel(1).getView().findViewById(R.id.list_empty_txt).getVisibility());
        // "join":0 is no error: nothing is toasted
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingPrizesOpensPageOrResults() throws Exception {
        openHome("alice", "alice123");
        Intent info = tap(1, 0);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("http://localhost:" + server.getPort() + "/survey/201?access_token=" + token, info.getStringExtra("url"));
        assertEquals("Spring reader survey", info.getStringExtra("name"));
        assertEquals(main.getString(R.string.title_info), info.getStringExtra("title"));
        ((Prize) channel(1).adapter.getItem(0)).url += "?lang=en";
        assertEquals("http://localhost:" + server.getPort() + "/survey/201?lang=en&access_token=" + token, tap(1, 0).getStringExtra("url"));

        Intent result = tap(3, 0);
        assertEquals(SurveyResultActivity.class.getName(), result.getComponent().getClassName());
        // A channel 3 prize opens results instead, passing a Vote under the extra key recommend
        // whose fields are strings.
        Vote vote = (Vote) result.getSerializableExtra("recommend");
        assertEquals("221", vote.id);
        assertEquals("New Year prize draw", vote.title);
        assertEquals("230", vote.people);
        assertEquals("Tea set", vote.reward);
    }

    @Test
    public void onlyResults1000And999Reload() throws Exception {
        openHome("alice", "alice123");
        Intent info = tap(1, 0);
        answerSurvey201();
        // RESULT_CANCELED must not start a reload in any channel.
        shadowOf(main).receiveResult(info, Activity.RESULT_CANCELED, null);
        for (int t = 1; t <= 3; t++) assertFalse(channel(t).refreshList.isRefreshing());
        // Code 1000 must set channel 1 refreshing, and its reload shows the new count of 15.
        shadowOf(main).receiveResult(info, 1000, null);
        assertTrue(channel(1).refreshList.isRefreshing());
        waitLoaded();
        assertEquals("Spring reader survey|奖品：5Book voucher|15人已参与", row(1, 0));
        shadowOf(main).receiveResult(info, 999, null);
        // Code 999 must set all three channels refreshing at once; waitLoaded then lets every load
        // finish before the test ends.
        for (int t = 1; t <= 3; t++) assertTrue(channel(t).refreshList.isRefreshing());
        waitLoaded();
    }
}
