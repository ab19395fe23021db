/*
 * Tests the tab3 tab of MainActivity: a ReviewFragment with two TagFragment lists tagged "1" and
 * "2", each paged from the server with a loading footer and pull-to-refresh. The @Before method
 * clears ReportStore's static instance by reflection and logs in, so no test sees an earlier
 * test's store. openTag opens the activity, sets the main field that later asserts read, and waits
 * until the chosen list has an adapter and is not refreshing. The tests cover paging to the end
 * and back, the picture reset on a reused row, a network error in the footer, the stored first
 * page, and the article page with its links and picture bridge.
 */
package cn.sylatec.heptodin.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.heptodin.AppTestSupport;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.ArticleDetailActicity;
import cn.sylatec.heptodin.activity.BasicWebActivity;
import cn.sylatec.heptodin.activity.MainActivity;
import cn.sylatec.heptodin.api.model.Article;
import cn.sylatec.heptodin.loading.LoadingState;
import cn.sylatec.heptodin.storage.ReportStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class ReviewTabTest extends AppTestSupport {
    /**
     * Title of the first article of tag 1, checked in the list, in the stored copy and on the
     * detail page.
     */
    private static final String FIRST = "Executive brief 23: Summer plans";
    private MainActivity main;

    /** ReportStore is a singleton: each test has its own external storage, so start it anew. */
    @Before
    public void newStore() throws Exception {
        Field f = ReportStore.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Clearing the static field drops the store left over from an earlier test.
        f.set(null, null);
        login("alice", "alice123");
    }

    /** Opens MainActivity, checks the Review tab and returns its list of the given tag ("1" or "2"). */
    private TagFragment openTag(String tag) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        final ReviewFragment review = (ReviewFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tab_stub + ":" + R.id.tab3);
        final TagFragment[] frag = new TagFragment[1];
        // Copied to a final local for the anonymous Callable.
        final String t = tag;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The lookup is repeated on each poll because the child fragment may not be added
                // yet; the array carries the result out of the Callable.
                frag[0] = (TagFragment) review.getChildFragmentManager().findFragmentByTag(t);
                // Not refreshing means the first page has been handled.
                return frag[0] != null && frag[0].adapter != null && !frag[0].refreshing;
            }
        });
        return frag[0];
    }

    private void scrollToEnd(final TagFragment tag, final int count) throws Exception {
        // Scrolls one list height at a time, at most 30 times, until the last row is visible;
        // reaching it is how the test makes the list load more.
        for (int i = 0; i < 30 && tag.listView.getLastVisiblePosition() < tag.listView.getCount() - 1; i++) {
            tag.listView.scrollListBy(tag.listView.getHeight());
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Done once the adapter holds count rows and the footer has left the Loading
                // state.
                return tag.adapter.getCount() == count && tag.footer.getState() != LoadingState.Loading;
            }
        });
    }

    /** Scrolls back to the top and pulls the list down by touch, as a user does. */
    private static void pullDown(TagFragment tag) {
        for (int i = 0; i < 30 && tag.listView.getFirstVisiblePosition() > 0; i++) {
            tag.listView.scrollListBy(-tag.listView.getHeight());
        }
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        // A 590-pixel drag from y 10 to 600; the second 600 is the up event at the final position.
        float[] ys = { 10, 40, 60, 600, 600 };
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(0, 0, actions[i], 50, ys[i], 0);
            tag.refreshList.dispatchTouchEvent(e);
            // Events from obtain are recycled after dispatch so none is reused.
            e.recycle();
        }
    }

    private static String footerText(TagFragment tag) {
        return ((TextView) tag.footerView.findViewById(R.id.footer_text)).getText().toString();
    }

    @Test
    public void reviewTabShowsBothTagListsWithIndicator() throws Exception {
        TagFragment one = openTag("1");
        assertEquals(10, one.adapter.getCount());
        // The first article is the second child view of the list.
        View row = one.listView.getChildAt(1);
        assertEquals(FIRST, ((TextView) row.findViewById(R.id.article_title)).getText().toString());
        assertEquals(FIRST + ": a short note from issue 23.",
                ((TextView) row.findViewById(R.id.article_summary)).getText().toString());
        // The idle footer is hidden.
        assertEquals(View.GONE, one.footerView.getVisibility());
        ReviewFragment review = (ReviewFragment) one.getParentFragment();
        assertTrue(review.tabOne.isSelected());

        // Clicking the second tab moves the selection and brings up tag list 2, which holds four
        // articles.
        review.tabTwo.performClick();
        assertTrue(review.tabTwo.isSelected());
        assertFalse(review.tabOne.isSelected());
        final TagFragment two = (TagFragment) review.getChildFragmentManager().findFragmentByTag("2");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return two.adapter.getCount() == 4;
            }
        });
    }

    @Test
    public void scrollingLoadsNextPagesUntilTheEndAndPullRefreshes() throws Exception {
        TagFragment tag = openTag("1");
        // Tag 1 has 23 articles in pages of 10: the first scroll reaches 20 rows with the footer
        // back to Idle, the second loads the last three and sets TheEnd.
        scrollToEnd(tag, 20);
        assertEquals(LoadingState.Idle, tag.footer.getState());
        scrollToEnd(tag, 23);
        assertEquals(LoadingState.TheEnd, tag.footer.getState());
        assertEquals(main.getString(R.string.pulldown_footer_end), footerText(tag));

        final TagFragment t = tag;
        // Pulling down reloads from the start: the list drops back to 10 rows and the pager
        // returns to page 1.
        pullDown(tag);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return t.adapter.getCount() == 10 && !t.refreshing && !t.refreshList.isRefreshing();
            }
        });
        assertEquals(1, tag.pager.getPage());
    }

    @Test
    public void recycledRowOfArticleWithoutPictureDropsTheEarlierPicture() throws Exception {
        TagFragment tag = openTag("1");
        // A row built for article 0, whose picture replaces the ic_loading placeholder once
        // loaded.
        View row = tag.adapter.getView(0, null, tag.listView);
        final ImageView image = (ImageView) row.findViewById(R.id.article_image);
        waitFor(() -> image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.ic_loading);
        // The fourth article has no picture.
        tag.adapter.getView(3, row, tag.listView);
        // Reusing that row for the article with no picture must put the placeholder back rather
        // than keep article 0's picture.
        assertEquals(R.drawable.ic_loading, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void netErrorInFooterRetriesOnTap() throws Exception {
        TagFragment tag = openTag("1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the list stays at 10 rows, the footer shows NetError with the
        // net_error text and the pager stays on page 1.
        scrollToEnd(tag, 10);
        assertEquals(LoadingState.NetError, tag.footer.getState());
        assertEquals(main.getString(R.string.net_error), footerText(tag));
        assertEquals(1, tag.pager.getPage());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, tapping the footer retries the same page, reaching 20 rows and
        // page 2.
        tag.footerView.performClick();
        scrollToEnd(tag, 20);
        assertEquals(2, tag.pager.getPage());
    }

    @Test
    public void firstPageIsStoredAndShownNextStartWithServerStopped() throws Exception {
        openTag("1");
        server.stop();
        // The second activity, with the server stopped, must still list the 10 stored articles of
        // the first page.
        TagFragment again = openTag("1");
        assertEquals(10, again.adapter.getCount());
        assertEquals(FIRST, ((Article) again.adapter.getItem(0)).title);
    }

    @Test
    public void articleOpensWithTemplateLinkAndPicture() throws Exception {
        TagFragment tag = openTag("1");
        // Position 1 opens the first article, the same row checked in the first test.
        tag.listView.performItemClick(tag.listView, 1, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActicity.class.getName(), open.getComponent().getClassName());

        final ArticleDetailActicity detail = Robolectric.buildActivity(ArticleDetailActicity.class, open).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.article_title);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The title fills in only after the detail loads, so the test polls for it.
                return title.getText().length() > 0;
            }
        });
        assertEquals(FIRST, title.getText().toString());
        assertEquals("Chen Jie", ((TextView) detail.findViewById(R.id.article_author)).getText().toString());
        assertEquals("2024-06-07 09:30", ((TextView) detail.findViewById(R.id.article_datetime)).getText().toString());
        WebView web = (WebView) detail.findViewById(R.id.article_webview);
        ShadowWebView shadow = shadowOf(web);
        // The body goes through loadDataWithBaseURL inside an HTML template; the checks look for
        // its empty title, the image width rule and the content div.
        String page = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<title></title>"));
        assertTrue(page.contains("max-width: 100%;"));
        assertTrue(page.contains("<div id=\"content\"><p>Executive brief 23: Summer plans. This is"));

        String link = "http://localhost:8765/about";
        // A link in the article is taken over (true) and opened in BasicWebActivity with the
        // address as its url extra.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent linked = shadowOf(detail).getNextStartedActivity();
        assertEquals(BasicWebActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals(link, linked.getStringExtra("url"));
        Robolectric.buildActivity(BasicWebActivity.class, linked).setup();

        String img = "http://localhost:8765/img/article-4.png";
        // The page's JavaScript bridge is registered under the name Android; viewBigPicture is
        // called by reflection, as page script would call it.
        Object bridge = shadow.getJavascriptInterface("Android");
        Method view = bridge.getClass().getMethod("viewBigPicture", String.class);
        // setAccessible lets the call through even when the bridge class itself is not public.
        view.setAccessible(true);
        view.invoke(bridge, img);
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(img, big.getStringExtra("url"));
        // The picture opens in a web page that loads its address directly.
        assertEquals(img, shadowOf((WebView) Robolectric.buildActivity(BasicWebActivity.class, big).setup().get()
                .findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
