/*
 * Settings screen that shows and clears the app's cache size and opens the feedback, about and
 * sleep-timer screens. The sleep timer works through a round trip: TimedShutdownActivity returns a
 * choice code in the "time" extra. onActivityResult turns that code into milliseconds and runs a
 * one-second CountDownTimer that updates tvTime. When the timer ends it closes the activities
 * through TinberApplication. A player service binding and the player bar are opened in initWidget
 * and released in onDestroy.
 */
package com.quarero.tinbeiparcel.ui.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.TinberApplication;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.base.utils.DateUtil;
import com.quarero.tinbeiparcel.databinding.ActivitySettingBinding;
import com.quarero.tinbeiparcel.player.PlayerHelper;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.preference.time.TimeSettings;
import com.quarero.tinbeiparcel.ui.setting.about.MyAboutActivity;
import android.os.CountDownTimer;
import com.quarero.tinbeiparcel.utils.DataCleanManager;
import com.quarero.tinbeiparcel.utils.OnlyToast;

public class SettingActivity extends BaseDataBindingActivity<ActivitySettingBinding> {
    private PlayerHelper mPlayerHelper;

    private String play;
    private String download;
    /**
     * Request code for TimedShutdownActivity. onActivityResult does not check it.
     */
    private static final int TIME = 1;

    /**
     * The dialog is shown before its window content is set, so the custom layout replaces the one
     * the AlertDialog installs on show. Because it is not cancelable, only the two buttons dismiss
     * it.
     */
    private void showClearCacheDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.ShareDialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setContentView(R.layout.clearcache_layout);
        dlg.setCancelable(false);
        final Button sure = (Button) window.findViewById(R.id.sure);
        final Button cancel = (Button) window.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
                OnlyToast.show("清理完成");
                dlg.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * The label is reset to "0KB" first, and then the internal cache and the cache directory's
     * files are deleted.
     */
    final void clearCache() {
        mDataBinding.tvCacheSize.setText("0KB");
        DataCleanManager.cleanInternalCache(this);
        DataCleanManager.deleteFolderFile(mContext.getCacheDir().getAbsolutePath(), true);
    }
    /**
     * DataCleanManager's empty size "0.0Byte" is shown as "0KB", matching what clearCache writes.
     * If sizing throws, the label is left unchanged.
     */
    private void getCache() {

        try {
            String cacheSize = DataCleanManager.getCacheSize(mContext.getCacheDir());
            if (cacheSize.equals("0.0Byte")) {
                mDataBinding.tvCacheSize.setText("0KB");
            } else {
                mDataBinding.tvCacheSize.setText(cacheSize);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        mDataBinding.titleBar.setTitleTextView(R.string.setting);
        mDataBinding.titleBar.setLeftImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mPlayerHelper = new PlayerHelper(this, null);
        mPlayerHelper.bindPlayService();
        mDataBinding.playerBar.bindService();
        getCache();
    }
    /**
     * Countdown length in milliseconds. It keeps its value between results, so an unrecognised
     * choice code reuses the last length, which starts at 0.
     */
    int closeTimes = 0;
    CountDownTimer countDownTimer;
    boolean isFirst = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked, so any result carrying data is read. A
        // missing "time" extra reads as 0, which cancels the timer.
        if (data != null) {
            switch (data.getIntExtra("time", 0)) {
                case 1://播放结束后关闭
                    // The remaining time comes from the last play record's cached duration and
                    // position. For example, a duration of 300000 with the position at 120000
                    // gives a 180000 ms countdown. A duration of 0 counts as nothing playing: the
                    // saved "time" setting is reset and no timer starts.
                    String id =PlayerSettings.getLastPlayRecord().getId();
                    int duration = ProgramCacheHelper.getInstance().getDuration(id);
                    if (duration == 0){
                        TimeSettings.put(SettingActivity.this,"time",0);
                        OnlyToast.show("当前没有播放声音");
                        return;
                    }
                    // What is left of the program, not its whole length.
                    closeTimes = duration - ProgramCacheHelper.getInstance().getCurrent(id);
                    break;
                case 2://10分钟关闭
                    // 1000 × 60 × 10 = 600000 ms. The largest choice, 90 minutes, is 5400000, well
                    // inside int range.
                    closeTimes = 1000 * 60 * 10;
                    break;
                case 3://20分钟关闭
                    closeTimes = 1000 * 60 * 20;
                    break;
                case 4://半小时关闭
                    closeTimes = 1000 * 60 * 30;
                    break;
                case 5://1小时关闭
                    closeTimes = 1000 * 60 * 60;
                    break;
                case 6://1个半小时关闭
                    closeTimes = 1000 * 60 * 90;
                    break;
                case 0://取消倒计时
                    // Cancelling clears the label but keeps the timer reference, so a later choice
                    // cancels it again without effect. With no timer there is nothing to undo.
                    if (countDownTimer != null){
                        isFirst = true;
                        countDownTimer.cancel();
                        mDataBinding.tvTime.setText("");
                    }else{
                        return;
                    }
                    return;
                default:
                    break;

            }



            // A new choice replaces the countdown already running.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 1000 ms and shows the time left in tvTime.
            countDownTimer = new CountDownTimer(closeTimes, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mDataBinding.tvTime.setText("距离关闭还有" + DateUtil.getProgramLogFromMs((int)millisUntilFinished));
                    // Integer division matches the first tick. For 600000 ms, (600000 − 1) / 1000
                    // = 599 seconds, so it fires once with "10" minutes, from 600000 / 60000.
                    if (millisUntilFinished / 1000 == (closeTimes - 1) / 1000) {
                        OnlyToast.show("程序将在" + (closeTimes  / 60000) + "分钟后关闭");
                    }else if (millisUntilFinished / 1000 == 3) {
                        OnlyToast.show("马上时间已到，程序将自动退出");
                    }
                }
                @Override
                public void onFinish() {

                    TinberApplication.getInstance().finishAllActivity();

                }
            };
            countDownTimer.start();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both service bindings made in initWidget.
        mPlayerHelper.unbindPlayService();
        mDataBinding.playerBar.unbindService();
    }
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.updata_btn:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.about_btn:
                startActivity(new Intent(this, MyAboutActivity.class));
                break;
            case  R.id.cleancache:
              showClearCacheDialog();
                break;
            case R.id.timing:
                // The chosen option comes back through onActivityResult above.
                startActivityForResult(new Intent(this, TimedShutdownActivity.class), TIME);
                break;
            default:
                break;
        }
    }

}
