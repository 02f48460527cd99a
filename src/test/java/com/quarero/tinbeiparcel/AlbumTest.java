package com.quarero.tinbeiparcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.databinding.ActivityAlbumDetailsBinding;
import com.quarero.tinbeiparcel.host.AppHost;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.ui.album.AlbumDetailsActivity;
import com.quarero.tinbeiparcel.ui.album.RecommendActivity;
import com.quarero.tinbeiparcel.ui.player.PlayerActivity;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshLayout;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the album screen pages, refreshes and caches its programs; recommendations; a tap plays. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private AppHost host;
    private AlbumDetailsActivity album;
    private ActivityAlbumDetailsBinding b;

    @Before
    public void openAlbum() throws Exception {
        host = new AppHost();
        TopAodCategory aod = new TopAodCategory();
        aod.setAlbum_id("1");
        aod.setAlbum_type("2");
        aod.setAlbum_name("经典儿歌");
        aod.setAlbum_describe("宝宝最爱唱的经典儿歌");
        album = host.start(new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("topAod", aod));
        b = album.mDataBinding;
    }

    /** Program names the list shows, in order. */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        RecyclerView list = b.albumRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** A finger drag on the pull-to-refresh layout by dy pixels (down when positive), then release. */
    private void drag(float dy) {
        PullToRefreshLayout layout = b.programPullToRefreshView;
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = dy > 0 ? 10 : layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        host.settle();
    }

    /** A long drag up: scrolls the list to its bottom, then pulls past the footer. */
    private void pullUp() {
        drag(-1500);
        host.advance(800);
    }

    @Test
    public void pagesTheAlbumAndCachesItsPrograms() {
        assertEquals("经典儿歌", ((TextView) b.titleBar.findViewById(R.id.top_title_bar_title_tv)).getText().toString());
        ViewGroup header = (ViewGroup) ((ViewGroup) ((ViewGroup) b.overProgramScrollview.getChildAt(0)).getChildAt(0)).getChildAt(1);
        assertEquals("宝宝最爱唱的经典儿歌", ((TextView) header.getChildAt(1)).getText().toString());
        assertEquals("节目列表(12)", b.tvtotal.getText().toString());
        assertEquals(10, shown().size());
        assertEquals(Arrays.asList("小星星", "两只老虎"), shown().subList(0, 2));

        pullUp();
        assertEquals(12, shown().size());
        List<OverProgram> cached = ProgramCacheHelper.getInstance().getProgramsByAlbumId("1");
        assertEquals(12, cached.size());
        assertEquals(shown().get(11), cached.get(11).getProgram_name());

        pullUp();
        assertEquals("已经到最后一页了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, shown().size());
        ShadowToast.reset();
        pullUp();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(12, shown().size());
    }

    @Test
    public void pullDownReloadsPageOneAndAFailedLoadMoreKeepsTheList() throws Exception {
        pullUp();
        drag(1500);
        TextView header = (TextView) album.findViewById(R.id.pull_to_refresh_text);
        assertEquals("刷新成功", header.getText().toString());
        assertEquals(10, shown().size());
        host.advance(800);
        assertEquals("下拉刷新", header.getText().toString());

        // Without its program data the stand-in fails the request (it drops the connection).
        JsonElement programs = AppHost.backend().data().remove("programs");
        try {
            drag(-1500);
        } finally {
            AppHost.backend().data().add("programs", programs);
        }
        TextView footer = (TextView) b.programPullToRefreshView.getChildAt(2).findViewById(R.id.pull_to_refresh_text);
        assertEquals("加载失败", footer.getText().toString());
        assertEquals(10, shown().size());
        host.advance(800);
        pullUp();
        assertEquals(12, shown().size());
        assertEquals("让我们荡起双桨", shown().get(11));

        // Made in code, the header shows its states too.
        PullToRefreshView made = new PullToRefreshView(album);
        made.onRefreshing();
        made.onRefreshFail();
        assertEquals("刷新失败", ((TextView) made.findViewById(R.id.pull_to_refresh_text)).getText().toString());
    }

    @Test
    public void recommendationsShowTheBackendsItems() {
        album.findViewById(R.id.album_type_recommended).performClick();
        host.settle();
        RecyclerView list = ((RecommendActivity) host.front()).mDataBinding.albumRecyclerView;
        List<String> describes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertNotNull(((ImageView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getDrawable());
            describes.add(((TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(1)).getText().toString());
        }
        assertEquals(Arrays.asList("简单有趣的涂色与画画", "看图识字，轻松认识常用字", "数数、加减法小游戏"), describes);
    }

    @Test
    public void tapOnAProgramPlaysItOnThePlayer() {
        b.albumRecyclerView.getChildAt(1).performClick();
        host.settle();
        PlayerActivity player = (PlayerActivity) host.front();
        assertEquals("1002", PlayerSettings.getLastPlayRecord().getId());
        assertEquals("两只老虎", player.mDataBinding.getProgramInfo().getProgram_name());
        assertTrue(player.mDataBinding.getIsPlaying());
    }
}
