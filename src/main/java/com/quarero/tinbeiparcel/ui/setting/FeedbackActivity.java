/*
 * Requests a pop-up record from the API on start. A record with return code 1 supplies an image
 * for the layout and a download link. The update button starts an APK download from that link
 * through ApkDownLoad, and the title bar's left icon goes back.
 */
package com.quarero.tinbeiparcel.ui.setting;

import android.view.View;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.honepop.GetHomePopResp;
import com.quarero.tinbeiparcel.api.rep.CachedApiClient;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.databinding.ActivityFeedbackBinding;
import com.quarero.tinbeiparcel.utils.ApkDownLoad;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseDataBindingActivity<ActivityFeedbackBinding> {
    /**
     * Set only by a response with return code 1. Until such a response arrives it is null, and
     * that null is what the update button passes on.
     */
    String url;

    private void firstPop(){
        // The request is tied to the activity's lifecycle through bindToLifecycle, so its
        // subscription ends with the activity. Both completion and error end the loading state the
        // same way.
        CachedApiClient.getApiService().firstPop(1)
                .compose(this.<GetHomePopResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetHomePopResp>() {
                    @Override
                    public void onCompleted() {
                        onRequestFinish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        onRequestFinish();
                    }

                    @Override
                    public void onNext(GetHomePopResp resp) {
                        switch (resp.getReturnCD()){
                            case 1:
                                mDataBinding.setImage(resp.getData().getImage_url());//设置广告页
                                url = resp.getData().getDownload_url();
                                break;
                            // Any other return code leaves the image and the download link as they
                            // were.
                            default:
                                break;
                        }
                    }
                });
    }



    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    protected void initData() {
        super.initData();

        firstPop();
    }

    @Override
    protected void initWidget() {
        mDataBinding.titleBar.setTitleTextView(R.string.feedback);
        mDataBinding.titleBar.setLeftImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void onViewClick(View view){
        switch (view.getId()){
            case  R.id.update:
                // Each click builds and executes a new download task, so repeated clicks start
                // repeated downloads.
                ApkDownLoad apkDownLoad=new ApkDownLoad(getApplicationContext(),url,"下载","听呗FM正在下载...");
                apkDownLoad.execute();
                break;
            default:
                break;
        }
    }

}
