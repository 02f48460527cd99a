/*
 * Shows a player bar whose swipeable pager mirrors the player service. The view builds a
 * PlayerHelper with its own callback stub, and the host drives the binding through bindService and
 * unbindService. Each callback from the service is posted to the UI thread through the hosting
 * Activity, so the view's context must be an Activity. onUiUpdated rebuilds the pager from
 * PlayerSettings in one of three layouts (placeholder, live radio or on-demand album). Swiping an
 * on-demand page maps the page back to an album index and asks the helper to play it, while the
 * page listener is detached whenever code moves the pager itself.
 */
package com.quarero.tinbeiparcel.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.quarero.tinbeiparcel.BR;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.api.resp.radio.RadioInfo;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.base.utils.JumpUtil;
import com.quarero.tinbeiparcel.base.viewpager.BasePagerAdapter;
import com.quarero.tinbeiparcel.databinding.LayoutPlayerBarBinding;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.ui.player.ProgramListActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PlayerBar extends FrameLayout {

    LayoutPlayerBarBinding mDataBinding;
    /**
     * Replaced by every initViewPager call, so onPageSelected and the refresh methods always read
     * the adapter that is attached to the pager at that moment.
     */
    BasePagerAdapter<PlaybarItem> mAdapter;
    private Subscription mSubscription;
    PlayerHelper mPlayerHelper;
    Animation mAnimation;

    public PlayerBar(Context context) {
        this(context, null, 0);
    }

    public PlayerBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerBar(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        mDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_player_bar, this, true);

        // This runs before mPlayerHelper is assigned; the click listeners only read mPlayerHelper
        // when tapped, after the constructor has finished.
        initViewPager();

        // When stopped, a tap resumes only if the last play was on-demand and does nothing for
        // live or none; when playing, a tap stops playback of either kind.
        mDataBinding.playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mPlayerHelper.isPlaying()) {
                    if (PlayerSettings.getLastPlayType() == LastPlayRecord.TYPE_AOD) {
                        mPlayerHelper.play();
                    }
                } else {
                    mPlayerHelper.stop();

                }
            }
        });
        mPlayerHelper = new PlayerHelper(getContext(), mCallback);

        mDataBinding.recordedIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen opens only for on-demand history, and the transition call casts
                // the context, so the context must be an Activity.
                if (PlayerSettings.getLastPlayType() == LastPlayRecord.TYPE_AOD) {
                    Intent intent = new Intent(getContext(), ProgramListActivity.class);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.activity_anim_silent, R.anim.activity_anim_fade_out);
                }

            }
        });

        mDataBinding.iv.setAlpha(150);
        // The rotation runs on imageviewPlay while the service prepares; when it ends, the play
        // button returns and the loading group is hidden, the same state that STATUS_PLAYING sets.
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDataBinding.playBtn.setVisibility(View.VISIBLE);
                mDataBinding.relative.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Only on-demand pages start playback; live and placeholder pages just move.
            if (PlayerSettings.getLastPlayType() == LastPlayRecord.TYPE_AOD) {
                PlaybarItem item = mAdapter.getItem(position);
                // The selected program is saved as the last played one before playIndex runs, and
                // playIndex reads its record from PlayerSettings.
                PlayerSettings.saveLastPlayProgram(ProgramCacheHelper.getInstance().getProgramInfo(item.getId()));
                // The on-demand list holds a copy of the last program at page 0 and a copy of the
                // first at the last page, so count is the album size plus two. With three programs
                // (count 5), page 0 maps to index 2, page 4 to index 0 and page 2 to index 1.
                // onPlayIndex moves the pager to index + 1, the real page for that index.
                int index;
                if (position == 0) {
                    index = mAdapter.getCount() - 3;
                } else if (position == mAdapter.getCount() - 1) {
                    index = 0;
                } else {
                    index = position - 1;
                }
                mPlayerHelper.playIndex(index);
            }
        }
    };

    final void initViewPager() {
        // Builds a fresh adapter with no items, which drops any earlier pages; a page tap opens
        // the play screen unless nothing has been played.
        mAdapter = new BasePagerAdapter<>(null, R.layout.item_player_bar, BR.playbarItem);
        mAdapter.setOnItemClickListener(new BasePagerAdapter.OnItemClickListener<PlaybarItem>() {
            @Override
            public void onItemClick(int position, PlaybarItem item) {
                if (PlayerSettings.getLastPlayType() != LastPlayRecord.TYPE_NONE) {
                    JumpUtil.openPlayActivity(getContext());
                }

            }
        });
        mDataBinding.viewPager.setAdapter(mAdapter);
    }

    /**
     * Handed to PlayerHelper, which registers it with the service once connected; every method
     * posts its work to the UI thread of the Activity context.
     */
    private PlayerCallback.Stub mCallback = new PlayerCallback.Stub() {
        @Override
        public void onPlayIndex(final int index) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is detached so this move fires no onPageSelected and does not
                    // ask the service to play the same index again; index + 1 skips the
                    // wrap-around copy at page 0.
                    mDataBinding.viewPager.removeOnPageChangeListener(mOnPageChangeListener);
                    mDataBinding.viewPager.setCurrentItem(index + 1, false);
                    mDataBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
                }
            });
        }

        @Override
        public void onPlayStatusChanged(final int status) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Statuses other than these three leave the view unchanged.
                    switch (status) {
                        case IPlayer.STATUS_STOPED:
                            mDataBinding.setIsPlaying(false);
                            mDataBinding.imageviewPlay.clearAnimation();
                            break;
                        case IPlayer.STATUS_PLAYING:
                            mDataBinding.setIsPlaying(true);
                            mDataBinding.imageviewPlay.clearAnimation();
                            mDataBinding.playBtn.setVisibility(View.VISIBLE);
                            mDataBinding.relative.setVisibility(View.GONE);
                            break;
                        case IPlayer.STATUS_PREPARING:
                            mDataBinding.imageviewPlay.startAnimation(mAnimation);
                            mDataBinding.playBtn.setVisibility(View.GONE);
                            mDataBinding.relative.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        }

        @Override
        public void onUiUpdated() {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener stays off while the adapter is rebuilt and the refresh methods
                    // call setCurrentItem, so a rebuild never starts playback.
                    mDataBinding.viewPager.removeOnPageChangeListener(mOnPageChangeListener);
                    initViewPager();
                    switch (PlayerSettings.getLastPlayType()) {
                        case LastPlayRecord.TYPE_LIVE:
                            refreshLivePlayView();
                            break;
                        case LastPlayRecord.TYPE_AOD:
                            refreshAodPlayView();
                            break;
                        default:
                            refreshNonePlayView();
                            break;
                    }
                    mDataBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
                }
            });
        }

        @Override
        public void onLoopPlayNext() {

        }

        @Override
        public void onProgessChanged(int position, int duration) {

        }

        // 初始化无播放历史的情况
        final void refreshNonePlayView() {
            // A single placeholder page with an empty image URL, shown when the last play type is
            // none or any value other than live or on-demand.
            PlaybarItem item = new PlaybarItem();
            item.setTitle("宝宝听儿歌故事，随时随地陪伴你");
            item.setDesc("亲，终于等来你了~");
            item.setImageUrl("");
            List<PlaybarItem> list = new ArrayList<>(1);
            list.add(item);
            mAdapter.refresh(list);
        }

        // 初始化上一次点播的情况
        final void refreshAodPlayView() {
            // lastProgram must be non-null and its album must give at least one cached program,
            // because listItem.get(0) below needs an entry.
            OverProgram lastProgram = PlayerSettings.getLastProgramInfo();
            List<OverProgram> list = ProgramCacheHelper.getInstance().getProgramsByAlbumId(lastProgram.getAlbum_id());
            // 设置播放界面默认显示专辑图
            String url = lastProgram.getProgram_logo();
            mDataBinding.setPlayType(LastPlayRecord.TYPE_AOD);
            mDataBinding.setImageUrl(url);
            // 设置播放按钮状态
            mDataBinding.setIsPlaying(mPlayerHelper.isPlaying());
            // Stays 0 when no program in the album matches the last program id.
            int position = 0;
            List<PlaybarItem> listItem = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                OverProgram item = list.get(i);
                PlaybarItem playBarItem = new PlaybarItem();
                playBarItem.setId(item.getProgram_id());
                playBarItem.setTitle(item.getProgram_name());
                playBarItem.setDesc(item.getProgram_describe());
                playBarItem.setImageUrl(item.getProgram_logo());
                listItem.add(playBarItem);
                if (lastProgram.getProgram_id().equals(playBarItem.getId())) {
                    position = i;
                }
            }
            // 处理viewpager实现无限滚动
            PlaybarItem item = listItem.get(0);
            // Wraps the list as the last program, then every program, then the first program. With
            // programs A, B, C and last played B (position 1), the pages are C, A, B, C, A and the
            // pager opens on page 2, the real B.
            listItem.add(0, listItem.get(listItem.size() - 1));
            listItem.add(item);
            mAdapter.refresh(listItem);
            mDataBinding.viewPager.setCurrentItem(position + 1, false);
        }

        final void refreshLivePlayView() {
            int index = PlayerSettings.getRadioPlaybackIndex();
            int count = PlayerSettings.getRadioPlaybackCount();
            int interval = PlayerSettings.getRadioPlaybackInterval();
            // Two pages when index is 0 or equals count, otherwise three; page 0 is always the
            // live program and later pages are replay offsets.
            int size = 2;
            if (index != 0 && index != count) {
                size = 3;
            }
            RadioInfo radioInfo = PlayerSettings.getLastRadioInfo();
            List<PlaybarItem> listItem = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                PlaybarItem playerBarItem = new PlaybarItem();
                playerBarItem.setId(radioInfo.getRadio_id());
                playerBarItem.setTitle(radioInfo.getRadio_name());
                playerBarItem.setImageUrl(radioInfo.getImage_url());
                if (i == 0) {
                    playerBarItem.setDesc(radioInfo.getProgram_name());
                } else {
                    // Page i shows the offset (index + i - 1) × interval minutes; with index 2,
                    // count 5 and interval 30, the pages read the live program name, then 60, then
                    // 90.
                    int radioIndex = index + i - 1;
                    playerBarItem.setDesc("回放" + (radioIndex * interval) + "分钟");
                }
                listItem.add(playerBarItem);
            }
            mAdapter.refresh(listItem);
            // Index 0 means live, so page 0 is shown; any other index shows page 1, whose offset
            // is index × interval.
            if (index == 0) {
                mDataBinding.viewPager.setCurrentItem(0, false);
            } else {
                mDataBinding.viewPager.setCurrentItem(1, false);
            }
            // 设置播放界面默认显示专辑图
            String url = radioInfo.getImage_url();
            mDataBinding.setPlayType(LastPlayRecord.TYPE_LIVE);
            mDataBinding.setImageUrl(url);
            // 设置播放按钮状态
            mDataBinding.setIsPlaying(mPlayerHelper.isPlaying());
        }
    };

    /**
     * Until the connection arrives, the helper's commands have no effect, and its isPlaying
     * reports false.
     */
    public void bindService() {
        mPlayerHelper.bindPlayService();
    }

    public void unbindService() {
        mPlayerHelper.unbindPlayService();
    }
}
