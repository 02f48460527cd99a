package com.quarero.tinbeiparcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.api.resp.radio.RadioInfo;
import com.quarero.tinbeiparcel.base.download.DownloadHelper;
import com.quarero.tinbeiparcel.base.download.DownloadInfo;
import com.quarero.tinbeiparcel.host.AppHost;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.ui.album.AlbumDetailsActivity;
import com.quarero.tinbeiparcel.ui.player.PlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the player screen's download view downloads the program into the download table. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    /** Opens album 1, plays its first program (小星星, tone3.wav) and returns the player screen. */
    private PlayerActivity openPlayer() {
        TopAodCategory aod = new TopAodCategory();
        aod.setAlbum_id("1");
        aod.setAlbum_type("2");
        aod.setAlbum_name("经典儿歌");
        AlbumDetailsActivity album = host.start(new Intent(RuntimeEnvironment.getApplication(),
                AlbumDetailsActivity.class).putExtra("topAod", aod));
        album.mDataBinding.albumRecyclerView.getChildAt(0).performClick();
        host.settle();
        return (PlayerActivity) host.front();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void downloadViewFetchesTheProgramIntoAFinishedRow() throws Exception {
        PlayerActivity player = openPlayer();
        player.findViewById(R.id.ibtn_download).performClick();
        assertEquals("已添加到下载列表", ShadowToast.getTextOfLatestToast());
        host.settle();

        DownloadInfo info = DownloadHelper.getInstance().getDownloadInfoByProgramId("1001");
        assertEquals(DownloadHelper.STATUS_FINISH, info.getStatus());
        File file = new File(info.getFilePath());
        assertEquals(new File(player.getCacheDir(), "download/tone3.wav"), file);
        assertArrayEquals(read(new URL("http://app.example/media/tone3.wav").openStream()),
                read(new FileInputStream(file)));
    }

    @Test
    public void repeatedTapAndLiveRecordAreNotQueued() {
        PlayerActivity player = openPlayer();
        player.findViewById(R.id.ibtn_download).performClick();
        host.settle();
        player.findViewById(R.id.ibtn_download).performClick();
        assertEquals("已下载~", ShadowToast.getTextOfLatestToast());

        RadioInfo radio = new RadioInfo();
        radio.setRadio_id("9");
        PlayerSettings.saveLastPlayRadio(radio);
        player.findViewById(R.id.ibtn_download).performClick();
        host.settle();
        assertEquals("直播完成后才能下载哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadLeavesTheRowStopped() {
        OverProgram program = new OverProgram();
        program.setProgram_id("404");
        program.setProgram_name("没有的节目");
        program.setProgram_date("2017-03-01");
        program.setAlbum_id("1");
        program.setProgram_file("http://app.example/media/missing.wav");
        DownloadHelper.getInstance().start(RuntimeEnvironment.getApplication(), program);
        host.settle();

        DownloadInfo info = DownloadHelper.getInstance().getDownloadInfoByProgramId("404");
        assertEquals(DownloadHelper.STATUS_STOP, info.getStatus());
        assertEquals("", info.getFilePath());
    }
}
