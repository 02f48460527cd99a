/*
 * Shows recommendations in a vertical list with dividers. initWidget installs an adapter with no
 * items that binds each Recommend into item_recommend_list. initData requests the recommendations
 * on an IO thread and handles the result on the main thread, through a subscription bound to the
 * activity lifecycle. The value passed to showLoadingDialog matches the number of requests
 * started: 1 here and 2 in HomeActivity. Each request calls onRequestFinish on either completion
 * or error.
 */
package com.quarero.tinbeiparcel.ui.album;

import android.support.v7.widget.LinearLayoutManager;

import com.quarero.tinbeiparcel.BR;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.rep.CachedApiClient;
import com.quarero.tinbeiparcel.api.resp.recommend.GetRecommendResp;
import com.quarero.tinbeiparcel.api.resp.recommend.Recommend;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.base.recycler.DataBindingRecyclerAdapter;
import com.quarero.tinbeiparcel.base.recycler.DividerItemDecoration;
import com.quarero.tinbeiparcel.databinding.ActivityRecommendBinding;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 相关推荐
 */
public class RecommendActivity extends BaseDataBindingActivity<ActivityRecommendBinding> {

    DataBindingRecyclerAdapter<Recommend> mAdapter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mDataBinding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.albumRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Starts with a null list; refresh later replaces the contents when data arrives.
        mAdapter = new DataBindingRecyclerAdapter<Recommend>(null, R.layout.item_recommend_list, BR.recommend);
        mDataBinding.albumRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog(1);
        // bindToLifecycle ends the subscription with the activity, so callbacks never touch a
        // destroyed screen.
        CachedApiClient.getApiService().relatedToRecommend(1)
                .compose(this.<GetRecommendResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRecommendResp>() {
                    @Override
                    public void onCompleted() {
                        onRequestFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the loading state; the list stays as it was, empty on
                        // first load.
                        onRequestFinish();
                    }

                    @Override
                    public void onNext(GetRecommendResp resp) {
                        // Any other return code leaves the list unchanged, but onCompleted still
                        // closes the loading state.
                        if (resp.getReturnCD() == 1) {
                            mAdapter.refresh(resp.getData());
                        }
                    }
                });
    }
}
