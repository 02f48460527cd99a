/*
 * Drives the full-screen player screen: initWidget lays out a square artwork area, binds the play
 * service through PlayerHelper with mCallback, and seeds progress from the program cache for
 * on-demand playback. Each service callback posts to the UI thread and updates the data binding
 * (play state, progress, current program), reading the current program from PlayerSettings rather
 * than from callback arguments. Previous/next buttons look up the current program in its album
 * list from ProgramCacheHelper, wrap around at either end, save the new program in PlayerSettings
 * and then ask the service to play that index. PlayerSettings is the shared state that both the
 * buttons and the callbacks rely on. onDestroy unbinds the service and unregisters from EventBus.
 */
package com.quarero.tinbeiparcel.ui.player;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.quarero.tinbeiparcel.AppUtil;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.base.dataBinding.BaseDataBindingFragmentActivity;
import com.quarero.tinbeiparcel.base.download.DownloadHelper;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.eventbus.AnyEvent;
import com.quarero.tinbeiparcel.eventbus.IEventBus;
import com.quarero.tinbeiparcel.base.utils.ScreenUtil;
import com.quarero.tinbeiparcel.databinding.ActivityPlayerBinding;
import com.quarero.tinbeiparcel.player.IPlayer;
import com.quarero.tinbeiparcel.player.LastPlayRecord;
import com.quarero.tinbeiparcel.player.PlayerCallback;
import com.quarero.tinbeiparcel.player.PlayerHelper;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.utils.OnlyToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerActivity extends BaseDataBindingFragmentActivity<ActivityPlayerBinding> implements IEventBus {
    /**
     * Created and bound in initWidget; the callbacks and click handlers all call into it, so they
     * rely on initWidget having run.
     */
    PlayerHelper mPlayerHelper;
    KeyguardManager mKeyguardManager;
    /**
     * Loading spinner for the play button, started on STATUS_PREPARING; its end listener in
     * initWidget restores the play icon and hides the loading layout.
     */
    Animation mAnimation;

    /*========================================音乐播放服务回调监听==================================*/
    private PlayerCallback.Stub mCallback = new PlayerCallback.Stub() {

        @Override
        public void onPlayStatusChanged(int playstatus) {
            // Service callbacks may arrive off the UI thread, so every one posts its binding work
            // through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (playstatus) {
                        // Stopped and playing both end the loading spinner; statuses other than
                        // these three leave the screen unchanged.
                        case IPlayer.STATUS_STOPED:
                            mDataBinding.setIsPlaying(false);
                            mDataBinding.imageviewPlay.clearAnimation();
                            break;
                        case IPlayer.STATUS_PLAYING:
                            mDataBinding.setIsPlaying(true);
                            mDataBinding.imageviewPlay.clearAnimation();
                            break;
                        case IPlayer.STATUS_PREPARING:
                            // While preparing, the play icon is hidden and the loading layout
                            // shown until the animation ends.
                            mDataBinding.imageviewPlay.startAnimation(mAnimation);
                            mDataBinding.playIv.setVisibility(View.GONE);
                            mDataBinding.relative.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        }

        @Override
        public void onProgessChanged(int pos, int duration) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same binding fields that initWidget seeds from the cache, so live progress
                    // replaces the cached values.
                    mDataBinding.setCurrentProgress(pos);
                    mDataBinding.setMaxProgress(duration);
                }
            });
        }

        @Override
        public void onPlayIndex(int index) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only on-demand playback refreshes the program here; the program shown is
                    // reread from PlayerSettings, which onClickLast and onClickNext update before
                    // calling playIndex.
                    if (PlayerSettings.getLastPlayType() == LastPlayRecord.TYPE_AOD) {
                        OverProgram lastProgramInfo = PlayerSettings.getLastProgramInfo();
                        mDataBinding.setProgramInfo(lastProgramInfo);
                        // Re-running initData re-applies the navigation-hiding flag.
                        initData();
                    }
                }
            });
        }

        @Override
        public void onUiUpdated() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Play state is taken from the helper instead of a status value.
                    mDataBinding.setIsPlaying(mPlayerHelper.isPlaying());
                    switch (PlayerSettings.getLastPlayType()) {
                        case LastPlayRecord.TYPE_AOD:
                            refreshAodUI();
                            break;
                        case LastPlayRecord.TYPE_LIVE:
                            break;
                        case 3:
                            break;
                    }
                    // Runs whatever the play type, reapplying the window flags from initData.
                    initData();
                }
            });

        }

        @Override
        public void onLoopPlayNext() {

        }

    };

    private void onClickDownloadBtn() {
        int lastPlayType = PlayerSettings.getLastPlayType();

        // Live programs cannot be downloaded.
        if (lastPlayType == LastPlayRecord.TYPE_LIVE) {
            OnlyToast.show("直播完成后才能下载哦~");
        } else {
            // 下载回放
            LastPlayRecord lastPlayRecord = PlayerSettings.getLastPlayRecord();
            String programId = lastPlayRecord.getId();
            // Already downloaded programs are not queued again; otherwise the cached program info
            // for the last-played id is handed to the download helper.
            if (DownloadHelper.getInstance().hasDownloaded(lastPlayRecord.getId())) {
                OnlyToast.show("已下载~");
            } else {
                DownloadHelper.getInstance().start(mContext, ProgramCacheHelper.getInstance().getProgramInfo(programId));
                OnlyToast.show("已添加到下载列表");
            }
        }
    }

    private void onClickLast() {
        // Playback stops first in every case, so when the type is not on-demand or the current
        // program is not in its album list, the button only stops playback.
        mPlayerHelper.stop();
         if (PlayerSettings.getLastPlayType() == LastPlayRecord.TYPE_AOD) {
            OverProgram lastProgramInfo = PlayerSettings.getLastProgramInfo();
            List<OverProgram> overPrograms = ProgramCacheHelper.getInstance().getProgramsByAlbumId(lastProgramInfo.getAlbum_id());
            // -1 means the current program_id was not found in the album list.
            int index = -1;
            for (int i = 0; i < overPrograms.size(); i++) {
                if (overPrograms.get(i).getProgram_id().equals(lastProgramInfo.getProgram_id())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // 找到当前节目
                if (index != 0) {
                    // 不是第一个节目
                    OverProgram overProgram = overPrograms.get(index - 1);
                    // The new program is saved before playIndex so callbacks that read
                    // PlayerSettings show it. Example: with 4 programs at index 2, index 1 is
                    // saved and played.
                    PlayerSettings.saveLastPlayProgram(overProgram);
                    mPlayerHelper.playIndex(index - 1);
                } else {
                    // 是第一个节目
                    OverProgram overProgram = overPrograms.get(overPrograms.size() - 1);
                    PlayerSettings.saveLastPlayProgram(overProgram);
                    mPlayerHelper.playIndex(overPrograms.size() - 1);
                }
            }
        }
    }

    private void onClickNext() {
        // Mirror of onClickLast moving forward; playback stops first whatever follows.
        mPlayerHelper.stop();
        if (PlayerSettings.getLastPlayType() == LastPlayRecord.TYPE_AOD) {
            OverProgram lastProgramInfo = PlayerSettings.getLastProgramInfo();
            List<OverProgram> overPrograms = ProgramCacheHelper.getInstance().getProgramsByAlbumId(lastProgramInfo.getAlbum_id());
            int index = -1;
            for (int i = 0; i < overPrograms.size(); i++) {
                if (overPrograms.get(i).getProgram_id().equals(lastProgramInfo.getProgram_id())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // 找到当前节目
                if (index != overPrograms.size() - 1) {
                    // 不是最后一节目
                    OverProgram overProgram = overPrograms.get(index + 1);
                    PlayerSettings.saveLastPlayProgram(overProgram);
                    mPlayerHelper.playIndex(index + 1);
                } else {
                    // 是最后一个节目
                    OverProgram overProgram = overPrograms.get(0);
                    PlayerSettings.saveLastPlayProgram(overProgram);
                    mPlayerHelper.playIndex(0);
                }
            }
        }
    }

    private void onClickPlay() {
        // Toggles according to the helper's current state; the binding is updated only when the
        // service reports the new status.
        if (mPlayerHelper.isPlaying()) {
            mPlayerHelper.stop();
        } else {
            mPlayerHelper.play();
        }
    }

    void refreshAodUI() {
        // Sets the play type in the binding and shows the last on-demand program stored in
        // PlayerSettings.
        mDataBinding.setPlayType(LastPlayRecord.TYPE_AOD);
        OverProgram lastProgramInfo = PlayerSettings.getLastProgramInfo();
        mDataBinding.setProgramInfo(lastProgramInfo);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void setActivityFeaturesAndFlags() {
        super.setActivityFeaturesAndFlags();
        // On Lollipop and later the content draws under a transparent status bar; initWidget adds
        // top padding of the status bar height to layoutTop to make room for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        // initData also runs again from onPlayIndex and onUiUpdated, not only at startup.
        mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // 隐藏系统虚拟按钮
        if (AppUtil.hasSmartBar()) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                View decorView = this.getWindow().getDecorView();
                // ORs in the hide-navigation flag, keeping the flags already set on the decor
                // view.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    @Override
    protected void initWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDataBinding.layoutTop.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        }

        mDataBinding.topTitleBarLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The screen width sizes the square title area and background image.
        int width = ScreenUtil.getScreenWidth(this);
        int seekbarHeight = getResources().getDimensionPixelSize(R.dimen.player_seekbar_height);

        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(width, width);

        mDataBinding.layoutTitle.setLayoutParams(titleLp);

        // 表演节目顶部背景图
        ViewGroup.LayoutParams topBgIvLp = mDataBinding.imageTopBgIv.getLayoutParams();
        topBgIvLp.height = width;
        topBgIvLp.width = width;
        mDataBinding.imageTopBgIv.setLayoutParams(topBgIvLp);

        FrameLayout.LayoutParams seekbarLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin puts the seekbar on the bottom edge of the square area. Example: width
        // 1080 px and seekbar height 40 px give a top margin of 1040 px.
        seekbarLp.setMargins(0, width - seekbarHeight, 0, 0);

        mDataBinding.seekbar.setLayoutParams(seekbarLp);
        mDataBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek is sent only once, when the user releases the thumb, not on every
                // progress change while dragging.
                mPlayerHelper.seekTo(seekBar.getProgress());
            }
        });

        mPlayerHelper = new PlayerHelper(this, mCallback);
        mPlayerHelper.bindPlayService();

        // 注册消息接收
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // For on-demand playback, the saved position and length of the last record are shown
        // before the service reports any progress.
        if (PlayerSettings.getLastPlayType() == LastPlayRecord.TYPE_AOD) {
            String lastPlaybackId = PlayerSettings.getLastPlayRecord().getId();
            int current = ProgramCacheHelper.getInstance().getCurrent(lastPlaybackId);
            int duration = ProgramCacheHelper.getInstance().getDuration(lastPlaybackId);
            mDataBinding.setCurrentProgress(current);
            mDataBinding.setMaxProgress(duration);
        }

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.wom_playbtn_loading);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDataBinding.playIv.setVisibility(View.VISIBLE);
                mDataBinding.relative.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void onViewClick(View view) {
        // Routes the screen's buttons by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.list_iv:
                startActivity(new Intent(this, ProgramListActivity.class));
                // Opens the program list with a push-up transition.
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.ibtn_last:
                onClickLast();
                break;
            case R.id.ibtn_play:
                onClickPlay();
                break;
            case R.id.ibtn_next:
                onClickNext();
                break;
            case R.id.ibtn_download:
                onClickDownloadBtn();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding the service and unregistering from EventBus here balance the bind and register
        // calls in initWidget.
        mPlayerHelper.unbindPlayService();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; the screen finishes directly so it can use its own push-up exit
        // animation.
        finish();
        overridePendingTransition(0, R.anim.push_up_out);
    }

    @Override
    @Subscribe
    public void onEvent(AnyEvent event) {
    }
}
