package com.quarero.tinbeiparcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.host.AppHost;
import com.quarero.tinbeiparcel.play.MobileNetWorkActivity;
import com.quarero.tinbeiparcel.player.IPlayerAidl;
import com.quarero.tinbeiparcel.player.PlayerHelper;
import com.quarero.tinbeiparcel.player.PlayerService;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.ui.album.AlbumDetailsActivity;
import com.quarero.tinbeiparcel.ui.home.HomeActivity;
import com.quarero.tinbeiparcel.ui.player.PlayerActivity;
import com.quarero.tinbeiparcel.ui.player.ProgramListActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


/**
 * Playback (jobs 4 and 5) through the screens: album 2 (睡前故事) holds 小熊的月亮 (3 s), 星星的梦 (5 s)
 * and 晚安小兔 (3 s).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private final Context mApp = RuntimeEnvironment.getApplication();
    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = new AppHost();
    }

    @Test
    public void albumRowPlaysOnPlayerScreen() {
        PlayerActivity player = playFromAlbum(0);
        mHost.advance(1500);
        assertTrue(playing(player));
        assertTrue(shows(player.findViewById(R.id.layout_luck), "小熊的月亮"));
        assertEquals(3000, player.mDataBinding.seekbar.getMax());
        assertTrue(player.mDataBinding.seekbar.getProgress() >= 1000);
    }

    @Test
    public void previousAndNextWrapAroundTheAlbum() {
        PlayerActivity player = playFromAlbum(0);
        click(player.findViewById(R.id.ibtn_last));
        assertTrue(shows(player.findViewById(R.id.layout_luck), "晚安小兔"));
        click(player.findViewById(R.id.ibtn_next));
        assertTrue(shows(player.findViewById(R.id.layout_luck), "小熊的月亮"));
        click(player.findViewById(R.id.ibtn_next));
        assertTrue(shows(player.findViewById(R.id.layout_luck), "星星的梦"));
        assertEquals("1014", PlayerSettings.getLastPlayRecord().getId());
        assertTrue(playing(player));
    }

    @Test
    public void seekStoresThePositionAndPlaysFromThere() {
        PlayerActivity player = playFromAlbum(1);
        mHost.advance(1000);
        SeekBar seekbar = player.mDataBinding.seekbar;
        seekbar.setProgress(3000);
        shadowOf(seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(seekbar);
        assertEquals(3000, ProgramCacheHelper.getInstance().getCurrent("1014"));
        mHost.advance(1000);
        assertTrue(seekbar.getProgress() >= 3000);
        // A seek before the service connects is only stored.
        new PlayerHelper(mApp, null).seekTo(2000);
        assertEquals(2000, ProgramCacheHelper.getInstance().getCurrent("1014"));
    }

    @Test
    public void playControlStopsAndResumesWhereItStopped() {
        PlayerActivity player = playFromAlbum(1);
        mHost.advance(2500);
        click(player.findViewById(R.id.ibtn_play));
        assertFalse(playing(player));
        int saved = ProgramCacheHelper.getInstance().getCurrent("1014");
        assertTrue(saved >= 2000);
        click(player.findViewById(R.id.ibtn_play));
        mHost.advance(1000);
        assertTrue(playing(player));
        assertTrue(player.mDataBinding.seekbar.getProgress() >= saved);
    }

    @Test
    public void programListPlaysTheClickedProgramAndCloses() {
        PlayerActivity player = playFromAlbum(0);
        click(player.findViewById(R.id.list_iv));
        Activity list = mHost.front();
        assertTrue(list instanceof ProgramListActivity);
        click(row(list, R.id.program_list_recycler_view, 2));
        assertTrue(mHost.front() == player);
        assertTrue(shows(player.findViewById(R.id.layout_luck), "晚安小兔"));
        assertTrue(playing(player));
    }

    @Test
    public void playerBarShowsTheLastProgramSwipesAndOpensThePlayer() {
        playFromAlbum(0);
        Activity home = mHost.start(new Intent(mApp, HomeActivity.class));
        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        assertTrue(shows(shownPage(pager), "小熊的月亮"));
        click(((ViewGroup) home.findViewById(R.id.play_rleative)).getChildAt(0));
        assertFalse(serviceIsPlaying());
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        mHost.settle();
        assertEquals("1014", PlayerSettings.getLastPlayRecord().getId());
        assertTrue(serviceIsPlaying());
        click(shownPage(pager));
        Activity player = mHost.front();
        assertTrue(player instanceof PlayerActivity);
        assertTrue(shows(player.findViewById(R.id.layout_luck), "星星的梦"));
    }

    @Test
    public void mobileNetworkAsksFirstAndOnlyContinuePlays() {
        network(ConnectivityManager.TYPE_MOBILE);
        playFromAlbum(0);
        Activity ask = mHost.front();
        assertTrue(ask instanceof MobileNetWorkActivity);
        click(ask.findViewById(R.id.btn_pause_play));
        PlayerActivity player = (PlayerActivity) mHost.front();
        mHost.advance(1000);
        assertFalse(serviceIsPlaying());
        click(player.findViewById(R.id.ibtn_play));
        ask = mHost.front();
        assertTrue(ask instanceof MobileNetWorkActivity);
        click(ask.findViewById(R.id.btn_continue_play));
        assertTrue(mHost.front() == player);
        assertTrue(playing(player));
        // Confirmed once, later plays go ahead.
        click(player.findViewById(R.id.ibtn_next));
        assertTrue(mHost.front() == player);
        assertTrue(serviceIsPlaying());
    }

    @Test
    public void programThatEndsMovesOnToTheNext() {
        PlayerActivity player = playFromAlbum(2);
        mHost.advance(3500);
        assertTrue(shows(player.findViewById(R.id.layout_luck), "小熊的月亮"));
        assertEquals("1013", PlayerSettings.getLastPlayRecord().getId());
        assertTrue(playing(player));
    }

    @Test
    public void volumeFadesIn() {
        AudioManager audio = (AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        playFromAlbum(1);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        mHost.advance(1000);
        int halfway = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(halfway > 0 && halfway < 8);
        mHost.advance(2000);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Makes the given kind of network the active one (the host starts on Wi-Fi). */
    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens album 2 as the home screen does and clicks the given program row. */
    private PlayerActivity playFromAlbum(int index) {
        TopAodCategory album = new TopAodCategory();
        album.setAlbum_type("2");
        album.setAlbum_id("2");
        album.setAlbum_name("睡前故事");
        Activity details = mHost.start(new Intent(mApp, AlbumDetailsActivity.class).putExtra("topAod", album));
        click(row(details, R.id.album_recycler_view, index));
        Activity front = mHost.front();
        return front instanceof PlayerActivity ? (PlayerActivity) front : null;
    }

    private View row(Activity activity, int recyclerId, int index) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getChildAt(index);
    }

    private void click(View view) {
        assertTrue(view.performClick());
        mHost.settle();
    }

    private boolean playing(PlayerActivity player) {
        ImageView play = player.mDataBinding.playIv;
        return shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pause_player && serviceIsPlaying();
    }

    private boolean serviceIsPlaying() {
        try {
            return IPlayerAidl.Stub.asInterface(mHost.service(PlayerService.class).onBind(null)).isPlaying();
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }

    /** The pager's page in view. */
    private View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
