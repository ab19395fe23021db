/*
 * Exercises the shared library's recommend-list screen, DownloadHelper and image loaders against
 * the stub server that AppTestSupport starts before each test. Activities are built with
 * Robolectric, and their background work, which runs on real threads, is awaited through waitFor,
 * which idles the main looper between checks. Downloads run on a separate executor thread and are
 * judged by the file left in AppUtil's download directory, the posted notification, the latest
 * toast and whether the latest dialog still shows. The image tests compare drawable widths, 32
 * against 64, to tell which source supplied the picture shown.
 */
package cn.sylatec.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylatec.common.component.AsyncImageLoader;
import cn.sylatec.common.component.DownloadHelper;
import cn.sylatec.common.recommend.RecommendListActivity;
import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.common.util.image.UrlImageSource;
import cn.sylatec.heptodin.AppTestSupport;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommonLibraryTest extends AppTestSupport {
    /**
     * Application context for helpers that are given no activity, and for looking up expected
     * strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Built from the running server's port, so it is only usable while server is non-null; the
     * no-server test nulls it and never calls this.
     */
    private String base() {
        return "http://localhost:" + server.getPort();
    }

    /**
     * setup() takes the activity through create, start and resume, so whatever it begins in those
     * callbacks is already under way when it is returned.
     */
    private static RecommendListActivity open(Intent intent) {
        return Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
    }

    /** Opens the screen for product 1 and waits for its list. */
    private static ListView openList(Intent intent) throws Exception {
        // The product extra is added to the caller's own intent, so any layout extras the caller
        // put there are kept. A non-null adapter is the sign that the list data has arrived, which
        // waitFor allows 15 seconds for.
        final ListView list = (ListView) open(intent.putExtra("productType", 1)).findViewById(R.id.recommend_list_listview);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Runs the download off the UI thread, as a host must, and lets the helper's messages run. */
    private static boolean download(final DownloadHelper helper, final String url, final String name) throws Exception {
        // The worker thread blocks in download while this thread keeps idling the main looper
        // through waitFor, so anything the helper posts to the main thread is handled before the
        // result is read.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        final Future<Boolean> result = thread.submit(() -> helper.download(url, AppUtil.getDownloadDir(), name));
        waitFor(result::isDone);
        thread.shutdown();
        // The future is already done, so get() returns at once, rethrowing as ExecutionException
        // anything download threw.
        return result.get();
    }

    @Test
    public void screenListsServerApps() throws Exception {
        // Once the list is filled, the progress dialog must have been closed and the adapter must
        // hold the two entries the stub server returns.
        ListView list = openList(new Intent());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getCount());
        // populateItems makes the ListView create its child rows, without which getChildAt(1), the
        // second entry, would be null.
        shadowOf(list).populateItems();
        View row = list.getChildAt(1);
        assertEquals("Day Planner", ((TextView) row.findViewById(R.id.recommend_item_name)).getText().toString());
        assertEquals("Plan your day in three taps.", ((TextView) row.findViewById(R.id.recommend_item_desc)).getText().toString());
        final ImageView icon = (ImageView) row.findViewById(R.id.recommend_item_icon);
        // The icon arrives asynchronously and is set as the row icon's background, so a non-null
        // background means its load finished.
        waitFor(() -> icon.getBackground() != null);
    }

    @Test
    public void screenWithoutServerToastsAndClosesProgress() throws Exception {
        // Nulling the field after stopping keeps the @After hook from stopping the server a second
        // time.
        server.stop();
        server = null;
        RecommendListActivity activity = open(new Intent().putExtra("productType", 1));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failure shows the message of the network-retry ApiStatus, and the adapter is never
        // set.
        assertEquals(ApiStatus.fromCode(ApiStatus.CODE_NETWORK_RETRY).getMessage(), ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.recommend_list_listview)).getAdapter());
    }

    @Test
    public void backControlFinishes() throws Exception {
        // The list was inflated inside the activity, so its context is that activity.
        Activity plain = (Activity) openList(new Intent()).getContext();
        plain.findViewById(R.id.recommend_list_actionbar_back).performClick();
        assertTrue(plain.isFinishing());

        // With the layout extras the whole back area is the control and the bar takes the height.
        Activity styled = (Activity) openList(new Intent().putExtra("backlayout_bg", R.color.primary)
                .putExtra("actionbar_height", 120).putExtra("actionbar_textsize", 20)).getContext();
        // The actionbar_height extra, 120, becomes the bar's layout height.
        assertEquals(120, styled.findViewById(R.id.recommend_list_actionbar).getLayoutParams().height);
        styled.findViewById(R.id.recommend_list_actionbar_backlayout).performClick();
        assertTrue(styled.isFinishing());
    }

    @Test
    public void confirmedAppIsDownloadedAndInstalled() throws Exception {
        ListView list = openList(new Intent());
        // Tapping row 0 asks for confirmation; only the positive button starts the download, and
        // the install intent appears once it has finished.
        list.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = waitForStarted((Activity) list.getContext());

        // The saved name differs from the served one: the server file is pocketnotes-1.0.apk, the
        // saved file pocketnotes.apk.
        File apk = new File(AppUtil.getDownloadDir(), "pocketnotes.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A byte-for-byte comparison with the served file shows the whole body was written.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/apk/pocketnotes-1.0.apk")), Files.readAllBytes(apk.toPath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void notificationDisplayPostsFileName() throws Exception {
        // The file name passed in, scan.apk, not the URL's quickscan-0.9.apk, is what the
        // notification must show.
        assertTrue(download(new DownloadHelper(app, "notification"), base() + "/apk/cn/quickscan/quickscan-0.9.apk", "scan.apk"));
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // apply inflates the notification's RemoteViews into a real view so its title text can be
        // read.
        View shown = posted.get(0).contentView.apply(app, null);
        assertEquals("scan.apk", ((TextView) shown.findViewById(R.id.download_success_notification_title)).getText().toString());
        assertEquals(app.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressDisplayDownloadsAndFailedDownloadsCleanUp() throws Exception {
        // Progress mode is given a plain activity as host, whereas notification mode above took
        // the application context.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(download(new DownloadHelper(host, "progress"), base() + "/apk/cn/dayplanner/dayplanner-2.1.apk", "day.apk"));
        // 552 is the byte length expected for the served dayplanner-2.1.apk.
        assertEquals(552, new File(AppUtil.getDownloadDir(), "day.apk").length());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The name the two failing downloads below use; neither may leave a file behind.
        File partial = new File(AppUtil.getDownloadDir(), "gone.apk");
        String url = base() + "/apk/cn/gone/gone.apk";

        // The server answers 404.
        assertFalse(download(new DownloadHelper(host, "progress"), url, "gone.apk"));
        // On a 404 the helper returns false, deletes what it wrote and shows the network-error
        // toast, and closes its dialog.
        assertFalse(partial.exists());
        assertEquals(app.getString(R.string.network_error_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Nothing answers at all.
        assertFalse(download(new DownloadHelper(host, "progress"), "http://localhost:1/apk/cn/gone/gone.apk", "gone.apk"));
        // With no connection at all the toast is download_error rather than the network-error
        // text, so the two failures are told apart.
        assertFalse(partial.exists());
        assertEquals(app.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void imageLoaderShowsImageThenReadsItsCacheFile() throws Exception {
        // The first display has no cached copy and fetches over HTTP; the served picture is 32
        // wide.
        String url = base() + "/img/app-quickscan.png";
        final ImageView first = new ImageView(app);
        new AsyncImageLoader().display(app, first, url);
        waitFor(() -> first.getBackground() != null);
        assertEquals(32, first.getBackground().getIntrinsicWidth());

        // A wider picture put in the cache file is what the second display shows.
        File cached = new File(AppUtil.getImageCacheDir() + "app-quickscan.png");
        // The path is joined by plain concatenation, so it names the cache file only if
        // getImageCacheDir() ends with a separator; a length above one shows the first display
        // wrote it.
        assertTrue(cached.length() > 1);
        // Swapping in a 64-wide picture makes the second display's width show whether it read the
        // file or the network.
        Files.copy(Paths.get("stubs/data/img/vote-101.png"), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
        final ImageView second = new ImageView(app);
        new AsyncImageLoader().display(app, second, url);
        waitFor(() -> second.getBackground() != null);
        assertEquals(64, second.getBackground().getIntrinsicWidth());
    }

    @Test
    public void smartImageViewKeepsTheLastRequestedImage() throws Exception {
        // nanoTime query strings make both URLs unique, so no entry cached by an earlier test can
        // answer them.
        final String shown = base() + "/img/app-dayplanner.png?" + System.nanoTime(), slow = base() + "/img/vote-102.png?" + System.nanoTime();
        final SmartImageView view = new SmartImageView(app);
        view.setImageUrl(shown);
        waitFor(() -> view.getDrawable() != null);
        // The slow load is still on its way when the memory-cached image is asked for again.
        view.setImageUrl(slow);
        view.setImageUrl(shown);
        // The slow image reaching the memory cache means its load completed; the sleep and idle
        // then let any delivery it posts to the view run.
        waitFor(() -> new UrlImageSource(slow).loadFromMemory(app) != null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Width 32 is the picture from the last request, so the earlier request finishing later
        // did not replace it.
        assertEquals(32, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void urlImagesKeepLoadingPastTheClientsTenConnections() throws Exception {
        // Eleven loads, one past ten; each URL is unique so each goes over the network, and every
        // one must still return a bitmap.
        for (int i = 0; i < 11; i++) {
            assertNotNull(new UrlImageSource(base() + "/img/vote-103.png?" + i + "-" + System.nanoTime()).loadBitmap(app));
        }
    }
}
