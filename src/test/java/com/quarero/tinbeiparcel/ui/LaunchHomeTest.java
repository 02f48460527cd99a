/*
 * Starts the launch and home screens in an AppHost and moves time with host.advance, waiting for
 * conditions with host.until. Launch shows its image with a skip button counting down from 3 and
 * then opens home, or opens home after a 500 ms wait when it has nothing to show. Tests that
 * change the backend data restore it in finally, so later tests see it unchanged. The home tests
 * cover the album list, banner and first pop, paging by pulling up, and opening an album and
 * settings.
 */
package com.quarero.tinbeiparcel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.databinding.ActivityHomeBinding;
import com.quarero.tinbeiparcel.host.AppHost;
import com.quarero.tinbeiparcel.ui.album.AlbumDetailsActivity;
import com.quarero.tinbeiparcel.ui.home.HomeActivity;
import com.quarero.tinbeiparcel.ui.launch.LaunchActivity;
import com.quarero.tinbeiparcel.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchHomeTest {

    /**
     * A new host for each test, made in setUp.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @Test
    public void launchShowsImageAndCountsDownToHome() {
        LaunchActivity launch = showLaunchImage();
        assertNotNull(launch.mDataBinding.launchImageIv.getDrawable());
        // The skip text starts at 3. After 2000 ms it reads 1 and launch is still in front; 1100
        // ms more, 3100 in all, passes the third second, and home is in front with launch
        // destroyed.
        assertEquals("跳过 3", launch.mDataBinding.btnSkip.getText().toString());
        host.advance(2000);
        assertEquals("跳过 1", launch.mDataBinding.btnSkip.getText().toString());
        assertTrue(host.front() instanceof LaunchActivity);
        host.advance(1100);
        assertTrue(host.front() instanceof HomeActivity);
        assertTrue(launch.isDestroyed());
    }

    @Test
    public void skipOpensHomeAtOnce() {
        LaunchActivity launch = showLaunchImage();
        // The home instance in front after skipping is kept to compare with the one in front once
        // the clock has run 4000 ms, longer than the whole countdown.
        launch.mDataBinding.btnSkip.performClick();
        host.settle();
        Activity home = host.front();
        assertTrue(home instanceof HomeActivity);
        // The cancelled countdown does not open home a second time.
        host.advance(4000);
        assertSame(home, host.front());
    }

    @Test
    public void emptyLaunchImageOpensHomeAfterTheWait() {
        // The launch data is changed in place, so the old image is saved first and put back in
        // finally.
        JsonObject launchData = AppHost.backend().data().getAsJsonObject("launch");
        String image = launchData.get("launch_image").getAsString();
        launchData.addProperty("launch_image", "");
        try {
            LaunchActivity launch = (LaunchActivity) host.launch();
            // The answer came: the 500 ms wait is scheduled.
            host.until(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
            // 400 ms is short of the 500 ms wait and 200 more pass it; the skip button stays
            // hidden throughout.
            host.advance(400);
            assertTrue(host.front() instanceof LaunchActivity);
            host.advance(200);
            assertTrue(host.front() instanceof HomeActivity);
            assertEquals(View.GONE, launch.mDataBinding.btnSkip.getVisibility());
        } finally {
            launchData.addProperty("launch_image", image);
        }
    }

    @Test
    public void backDuringTheCountdownOpensNothing() {
        LaunchActivity launch = showLaunchImage();
        // Back is pressed before the countdown ends, and 4000 ms later no home screen may be in
        // front.
        launch.onBackPressed();
        host.settle();
        host.advance(4000);
        assertFalse(host.front() instanceof HomeActivity);
    }

    @Test
    public void launchWithoutAnImageOrAnAnswerOpensHome() {
        JsonObject data = AppHost.backend().data();
        JsonObject launchData = data.getAsJsonObject("launch");
        JsonObject noImage = launchData.deepCopy();
        noImage.remove("launch_image");
        // No image URL; no launch data (the stand-in then answers -1 without data); an answer
        // that does not read as one.
        JsonElement[] answers = {noImage, null, new JsonPrimitive("none")};
        // The finally puts the original launch member back even if one of the three cases fails.
        try {
            for (JsonElement answer : answers) {
                // remove followed by add replaces the launch member, and with null it is left out.
                data.remove("launch");
                if (answer != null) {
                    data.add("launch", answer);
                }
                LaunchActivity launch = (LaunchActivity) host.launch();
                host.until(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
                // 600 ms runs past the 500 ms wait seen in the empty-image test; in each of the
                // three cases launch must end and home be in front.
                host.advance(600);
                assertTrue(launch.isDestroyed());
                assertTrue(host.front() instanceof HomeActivity);
            }
        } finally {
            data.add("launch", launchData);
        }
    }

    @Test
    public void homeShowsAlbumsBannerAndFirstPop() {
        HomeActivity home = startHome();
        ActivityHomeBinding binding = home.mDataBinding;
        // The first album page holds 6 albums, the first row's first text is an album name, and
        // the banner has an image.
        assertEquals(6, binding.albumRecyclerView.getAdapter().getItemCount());
        assertEquals("经典儿歌", firstText(binding.albumRecyclerView.getChildAt(0)).getText().toString());
        assertNotNull(binding.bannerIv.getDrawable());

        // startHome waits for a dialog, so the first pop is the latest dialog here.
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        assertEquals("立即下载", firstText(pop.findViewById(R.id.download)).getText().toString());
        // Tapping download closes the pop. The banner tap then enqueues a second request, so there
        // are two in all, and the second is for the apk.
        pop.findViewById(R.id.download).performClick();
        assertFalse(pop.isShowing());
        binding.bannerIv.performClick();
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(2, shadowOf(dm).getRequestCount());
        assertEquals("http://app.example/media/app.apk", shadowOf(shadowOf(dm).getRequest(1)).getUri().toString());
    }

    @Test
    public void popClosesOnItsImage() {
        startHome();
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.imageview).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void pullingUpLoadsAlbumsUntilTheEnd() {
        HomeActivity home = startHome();
        final ActivityHomeBinding binding = home.mDataBinding;
        // The first pull loads page 2 and takes the list from 6 to 8 albums. The second finds no
        // page 3, shows the last-page toast, keeps 8 albums and stops the view from pulling up
        // again.
        pullUp(binding);
        host.until(() -> binding.albumRecyclerView.getAdapter().getItemCount() == 8);
        pullUp(binding);
        host.until(() -> "已经到最后一页了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, binding.albumRecyclerView.getAdapter().getItemCount());
        assertFalse(binding.homeScrollview.canPullUp());
    }

    @Test
    public void homeOpensAnAlbumAndSettings() {
        HomeActivity home = startHome();
        // Row 1 opens album details with a topAod extra whose album id is 2. Finishing it brings
        // home back for the settings button.
        home.mDataBinding.albumRecyclerView.getChildAt(1).performClick();
        host.settle();
        AlbumDetailsActivity album = (AlbumDetailsActivity) host.front();
        assertEquals("2", ((TopAodCategory) album.getIntent().getSerializableExtra("topAod")).getAlbum_id());
        album.finish();
        host.settle();
        home.findViewById(R.id.setting_iv).performClick();
        host.settle();
        assertTrue(host.front() instanceof SettingActivity);
    }

    /** Launches the app and waits (the clock standing) until the launch image shows the skip button. */
    private LaunchActivity showLaunchImage() {
        final LaunchActivity launch = (LaunchActivity) host.launch();
        // The 500 ms are run before the wait for the skip button, because the wait itself leaves
        // the clock where it is.
        host.advance(500);
        host.until(() -> launch.mDataBinding.btnSkip.getVisibility() == View.VISIBLE);
        return launch;
    }

    private HomeActivity startHome() {
        final HomeActivity home = host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Home counts as ready once the album list has a row and a dialog has been shown.
        host.until(() -> home.mDataBinding.albumRecyclerView.getChildCount() > 0 && ShadowDialog.getLatestDialog() != null);
        return home;
    }

    /** Waits for a previous result to settle, then pulls the content up from its bottom. */
    private void pullUp(ActivityHomeBinding binding) {
        host.advance(600);
        // Scrolling to the content's full height puts the scroll view at its bottom, so the drag
        // below reads as a pull up.
        binding.homeScrollview.scrollTo(0, binding.homeScrollview.getChildAt(0).getHeight());
        View layout = binding.homePullToRefreshView;
        // One gesture with a single event time: down 10 px above the layout's bottom, twenty moves
        // of 20 px each upward, then up 400 px above the start.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 400, 0));
        host.settle();
    }

    /**
     * Depth-first search for the first TextView, the view itself included. A view that is neither
     * a TextView nor a group, or a group without one, gives null.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
