/*
 * Runs the splash screen: initData resets the radio playback index to 0 and asks the cached API
 * for the launch page on an IO thread, with the result delivered on the main thread and tied to
 * the activity lifecycle. Either a reply or an error ends in afterGetLaunchImage, which waits on
 * mHandler and then opens HomeActivity at once or loads the launch image with Glide. Whether the
 * image loads or fails, a skip countdown starts with the duration from the reply, and either its
 * finish or a tap on skip opens home. onDestroy clears mHandler and countDown so none of these
 * paths navigates after the splash is gone.
 */
package com.quarero.tinbeiparcel.ui.launch;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.launch.GetLaunchResp;
import com.quarero.tinbeiparcel.api.rep.CachedApiClient;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.databinding.ActivityLaunchBinding;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.ui.home.HomeActivity;
import com.quarero.tinbeiparcel.utils.CountDownButtonHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchActivity extends BaseDataBindingActivity<ActivityLaunchBinding> {

    /**
     * Created anew by each startSkipCountdown call; stays null until an image load has finished or
     * failed, which is why onDestroy checks it.
     */
    CountDownButtonHelper countDown;
    /**
     * Stays 0 when the request fails or the return code is not 1, and that value is what the
     * countdown receives.
     */
    int duration;
    /**
     * Created in initWidget; afterGetLaunchImage posts to it, so initWidget must have run before a
     * reply is delivered.
     */
    private Handler mHandler;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData() {
        super.initData();
        // The playback index is reset to 0 on every app launch, before the launch page is
        // requested.
        PlayerSettings.setRadioPlaybackIndex(0);
        reqGetLaunchPage();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mHandler = new Handler();
        mDataBinding.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Waits 500 ms before deciding. An empty or missing URL goes straight to HomeActivity; any other
     * value is loaded as the launch image.
     */
    void afterGetLaunchImage(final String imageUrl) {
        // Everything queued here is dropped by removeCallbacksAndMessages(null) in onDestroy.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // No image URL at all counts as an empty one.
                if (imageUrl == null || imageUrl.equals("")) {
                    startHomeActivity();
                } else {
                    showLaunchImage(imageUrl);
                }
            }
        }, 500);
    }

    /**
     * Leaving the splash drops the pending wait and the skip countdown, so neither opens home
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (countDown != null) {
            // Only a countdown that has been started can be cancelled; none exists if no image
            // load has finished or failed.
            countDown.getCountDownTimer().cancel();
        }
    }

    private void reqGetLaunchPage() {
        CachedApiClient.getApiService().launchPage(1)
                .compose(this.<GetLaunchResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetLaunchResp>() {

                    @Override
                    public void onCompleted() {
                        // A normal completion reaches this after onNext, so afterGetLaunchImage
                        // has already been scheduled.
                        onRequestFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without an answer there is no launch image: home opens after the wait.
                        afterGetLaunchImage("");
                        onRequestFinish();
                    }

                    @Override
                    public void onNext(GetLaunchResp resp) {
                        // duration is only taken on return code 1; a reply without data has no
                        // launch image.
                        if (resp.getReturnCD() == 1) {
                            duration = resp.getData().getDuration();
                        }
                        afterGetLaunchImage(resp.getData() == null ? "" : resp.getData().getLaunch_image());
                    }
                });
    }

    void showLaunchImage(String imageUrl) {
        // Glide's load is bound to this activity.
        Glide.with(LaunchActivity.this)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning true tells Glide the failure is handled, so no error drawable
                        // is set on the view; the countdown still runs and home still opens.
                        startSkipCountdown();
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide place the drawable into launchImageIv as
                        // usual.
                        startSkipCountdown();
                        return false;
                    }
                })
                .into(mDataBinding.launchImageIv);
    }

    void startHomeActivity() {
        Intent intent = new Intent();
        intent.setClass(LaunchActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish();
    }


    void startSkipCountdown() {
        // The skip button appears only once the image has loaded or failed.
        mDataBinding.btnSkip.setVisibility(View.VISIBLE);
        countDown = new CountDownButtonHelper(mDataBinding.btnSkip, "跳过", duration, 1);
        countDown.start();
        // The listener is attached right after start(); the timer's finish opens home the same way
        // the skip tap does.
        countDown.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() { // 1.实现监听接口

            @Override
            public void finish() { //2.接口回调实现页面跳转
                startHomeActivity();
            }
        });
        mDataBinding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the timer before navigating so its finish callback cannot call
                // startHomeActivity a second time.
                countDown.getCountDownTimer().cancel();
                startHomeActivity();
            }
        });
    }
}
