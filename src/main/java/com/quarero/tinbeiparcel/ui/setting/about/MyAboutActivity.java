/*
 * Shows the about text. initWidget sets the title and a back button that acts like the system back
 * key. initData shows the loading dialog for one request and fetches the content on an IO thread,
 * bound to the activity lifecycle. On the main thread, code 1 puts the content into txtAbout.
 * Completion and error both end the loading state.
 */
package com.quarero.tinbeiparcel.ui.setting.about;

import android.view.View;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.rep.CachedApiClient;
import com.quarero.tinbeiparcel.api.resp.about.GetAboutResp;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.databinding.ActivityProductBinding;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关于我们
 */
public class MyAboutActivity extends BaseDataBindingActivity<ActivityProductBinding> {

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initWidget() {
        mDataBinding.myAboutTitleBar.setTitleTextView(R.string.about);
        mDataBinding.myAboutTitleBar.setLeftImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // One, for the single request started below.
        showLoadingDialog(1);
        CachedApiClient.getApiService().about(1)
                .compose(this.<GetAboutResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAboutResp>() {
                    @Override
                    public void onCompleted() {
                        onRequestFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the text view keeps whatever the layout gave it.
                        onRequestFinish();
                    }

                    @Override
                    public void onNext(GetAboutResp resp) {
                        if (resp.getReturnCD() == 1) {
                            // Only code 1 replaces the text; any other code leaves it unchanged.
                            mDataBinding.txtAbout.setText(resp.getData().getContent());
                        }
                    }
                });
    }
}
