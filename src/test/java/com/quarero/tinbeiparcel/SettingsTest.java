/*
 * Drives the settings screen through an AppHost the way a user would: each test opens
 * SettingActivity, directly or from home, clicks rows by id, then checks the screen in front, the
 * latest dialog or toast, and what TimeSettings holds. Row clicks go through click, and the timed
 * tests move the main looper's clock with minutes, so every check comes after host.settle. The
 * about and update tests read their expected values live from the backend with backendData instead
 * of fixing them in the test.
 */
package com.quarero.tinbeiparcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarero.tinbeiparcel.host.AppHost;
import com.quarero.tinbeiparcel.preference.time.TimeSettings;
import com.quarero.tinbeiparcel.ui.home.HomeActivity;
import com.quarero.tinbeiparcel.ui.setting.FeedbackActivity;
import com.quarero.tinbeiparcel.ui.setting.SettingActivity;
import com.quarero.tinbeiparcel.ui.setting.TimedShutdownActivity;
import com.quarero.tinbeiparcel.ui.setting.about.MyAboutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the settings screen's rows (cache, timed shutdown, about, update). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application, used to build intents, reach the cache directory and resources,
     * and read TimeSettings.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Made anew in setUp, so each test starts its activities in a host of its own.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    /**
     * Starts the settings screen without home below it, unlike the timed test, which reaches it
     * from home.
     */
    private SettingActivity openSettings() {
        return host.start(new Intent(app, SettingActivity.class));
    }

    /**
     * Each row click is followed by host.settle, so callers never assert between the click and the
     * settle.
     */
    private void click(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        host.settle();
    }

    /** Opens the timed-shutdown list from settings, taps the row and returns the list screen. */
    private TimedShutdownActivity chooseTime(SettingActivity settings, int position) {
        click(settings, R.id.timing);
        // The timing row must have put the timed-shutdown list in front; the cast fails the test
        // if another screen is there.
        TimedShutdownActivity timed = (TimedShutdownActivity) host.front();
        ListView list = timed.mDataBinding.listview;
        // performItemClick takes the row view, its position and an id, and the position is passed
        // as the id too. getChildAt only finds rows already laid out, so the position must be
        // among the rows on screen.
        list.performItemClick(list.getChildAt(position), position, position);
        host.settle();
        return timed;
    }

    /** Runs the clock on by whole minutes (countdown ticks included). */
    private void minutes(int n) {
        // idleFor runs every main-looper task that falls due within n minutes as it moves the
        // clock; settle then follows, as after a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(n));
        host.settle();
    }

    /** The data of a backend call, as the app receives it. */
    private static JsonObject backendData(String call) throws Exception {
        // The form body type=1 is posted over a plain HttpURLConnection. setDoOutput must come
        // before getOutputStream, which otherwise throws.
        HttpURLConnection conn = (HttpURLConnection) new URL(
                "http://app.example/index.php/baby-package/" + call).openConnection();
        conn.setDoOutput(true);
        conn.getOutputStream().write("type=1".getBytes(StandardCharsets.UTF_8));
        // Only the data member of the answer is returned; an answer without data gives null here.
        return JsonParser.parseReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void cacheRowShowsTheSizeAndClearsOnlyWhenSure() throws Exception {
        // 3072 zero bytes are written to the cache directory before the screen opens, so the size
        // row shows 3072 / 1024 = 3.00KB.
        File cached = new File(app.getCacheDir(), "cached.bin");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[3072]);
        out.close();
        SettingActivity settings = openSettings();
        TextView size = settings.mDataBinding.tvCacheSize;
        assertEquals("3.00KB", size.getText().toString());

        click(settings, R.id.cleancache);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must close the dialog and leave both the file and the shown size as they were.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(cached.exists());
        assertEquals("3.00KB", size.getText().toString());

        click(settings, R.id.cleancache);
        // Confirming deletes the file, shows the toast and sets the label to 0KB. A newly opened
        // settings screen also reads 0KB, so the empty cache is measured again on opening.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sure).performClick();
        assertFalse(cached.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", size.getText().toString());
        assertEquals("0KB", openSettings().mDataBinding.tvCacheSize.getText().toString());
    }

    @Test
    public void timedChoiceFinishesEveryActivityAtItsEnd() {
        // Settings is reached from home, so home is also started when the countdown ends.
        HomeActivity home = host.start(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.setting_iv).performClick();
        host.settle();
        SettingActivity settings = (SettingActivity) host.front();
        // Choosing a row closes the list and leaves settings in front. Position 2 is stored under
        // the key time, and the label starts its countdown text.
        chooseTime(settings, 2);
        assertSame(settings, host.front());
        assertEquals(2, TimeSettings.get(app, "time", 0));
        assertTrue(settings.mDataBinding.tvTime.getText().toString().startsWith("距离关闭还有"));

        // A later choice (20 minutes) replaces the running one.
        chooseTime(settings, 3);
        // Position 2 reads as ten minutes in the list test. Settings still being in front after
        // ten minutes therefore shows that the earlier countdown no longer ends anything, and the
        // next ten minutes reach the twenty of position 3.
        minutes(10);
        assertSame(settings, host.front());
        minutes(10);
        // At the end, settings and home are both finishing and the host has nothing in front.
        assertTrue(settings.isFinishing());
        assertTrue(home.isFinishing());
        assertNull(host.front());
    }

    @Test
    public void listMarksTheStoredChoiceAndCancelStopsTheCountdown() {
        SettingActivity settings = openSettings();
        // Position 2 is stored first, so reopening the list can show it as the marked row.
        chooseTime(settings, 2);
        click(settings, R.id.timing);
        TimedShutdownActivity timed = (TimedShutdownActivity) host.front();
        ListView list = timed.mDataBinding.listview;
        // The list holds one row for each entry of the time_list array.
        assertEquals(app.getResources().getStringArray(R.array.time_list).length, list.getCount());
        assertEquals("10分钟后关闭", ((TextView) list.getChildAt(2).findViewById(R.id.time_tv)).getText());
        // getCreatedFromResId tells which drawable a background came from. The stored row's icon
        // must come from time_press, and any other row's from time_unpress.
        assertEquals(R.drawable.time_press, shadowOf(list.getChildAt(2).findViewById(R.id.time_iv)
                .getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.time_unpress, shadowOf(list.getChildAt(0).findViewById(R.id.time_iv)
                .getBackground()).getCreatedFromResId());

        // Position 0 cancels. Eleven minutes, past the ten of position 2, leave settings in front
        // with an empty countdown label.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.settle();
        minutes(11);
        assertSame(settings, host.front());
        assertEquals("", settings.mDataBinding.tvTime.getText().toString());
    }

    @Test
    public void afterThisProgramWithNothingPlayedIsRefused() {
        SettingActivity settings = openSettings();
        // Position 1 with no sound playing is refused with a toast. The stored time becomes 0,
        // where the default of -1 would show a missing key, and the label stays empty.
        chooseTime(settings, 1);
        assertEquals("当前没有播放声音", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TimeSettings.get(app, "time", -1));
        assertEquals("", settings.mDataBinding.tvTime.getText().toString());
    }

    @Test
    public void aStoredListReadsBack() {
        // A list of strings stored under a key reads back equal and in the same order; the empty
        // list passed to get is only the default.
        TimeSettings.put(app, "times", Arrays.asList("10", "20"));
        assertEquals(Arrays.asList("10", "20"), TimeSettings.get(app, "times", new ArrayList<String>()));
    }

    @Test
    public void aboutShowsTheBackendText() throws Exception {
        // The shown text must equal the content field of the backend's about answer.
        click(openSettings(), R.id.about_btn);
        MyAboutActivity about = (MyAboutActivity) host.front();
        assertEquals(backendData("about").get("content").getAsString(),
                about.mDataBinding.txtAbout.getText().toString());
    }

    @Test
    public void updateEnqueuesTheFirstPopDownload() throws Exception {
        // The update row opens FeedbackActivity, and its update button must enqueue exactly one
        // DownloadManager request.
        click(openSettings(), R.id.updata_btn);
        FeedbackActivity feedback = (FeedbackActivity) host.front();
        feedback.findViewById(R.id.update).performClick();

        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        // The request's URI must be the download_url of the first-pop answer, and its title and
        // description fixed strings.
        assertEquals(backendData("first-pop").get("download_url").getAsString(), request.getUri().toString());
        assertEquals("下载", request.getTitle().toString());
        assertEquals("听呗FM正在下载...", request.getDescription().toString());
    }
}
