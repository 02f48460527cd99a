/*
 * initWidget wires a three-column album grid, the banner's download click, the player bar and
 * pull-up paging. initData shows the loading dialog for two requests, then starts the first album
 * page and the pop request. getAlbumList appends each page, refreshes the banner from it and
 * advances pages; a -1 code turns off pull-up. firstPop opens an ad dialog through showPop when
 * its code is 1. The player bar's service is bound in initWidget and unbound in onDestroy, so
 * those two calls stay paired.
 */
package com.quarero.tinbeiparcel.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.quarero.tinbeiparcel.BR;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.rep.CachedApiClient;
import com.quarero.tinbeiparcel.api.resp.honepop.GetHomePopResp;
import com.quarero.tinbeiparcel.api.resp.honepop.HomePop;
import com.quarero.tinbeiparcel.api.resp.program.GetTopAodResp;
import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.base.recycler.DataBindingRecyclerAdapter;
import com.quarero.tinbeiparcel.databinding.ActivityHomeBinding;
import com.quarero.tinbeiparcel.databinding.ActivityHomeDialogBinding;
import com.quarero.tinbeiparcel.ui.album.AlbumDetailsActivity;
import com.quarero.tinbeiparcel.ui.setting.SettingActivity;
import com.quarero.tinbeiparcel.utils.ApkDownLoad;
import com.quarero.tinbeiparcel.utils.OnlyToast;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页: the banner, the albums page by page, the first pop and the player bar.
 */
public class HomeActivity extends BaseDataBindingActivity<ActivityHomeBinding> {

    /**
     * The next page to request; it goes up only after a page arrived.
     */
    int pages = 1;
    /**
     * Starts with a null list and only grows through addAll as pages arrive.
     */
    DataBindingRecyclerAdapter<TopAodCategory> mAdapter;
    /**
     * Download link of the most recent banner; null until a page with a banner arrives, and the
     * banner click passes it on unchecked.
     */
    String bannerUrl;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mDataBinding.titleBar.setTitleTextView(R.string.app_name);
        mAdapter = new DataBindingRecyclerAdapter<TopAodCategory>(null, R.layout.item_pickd_aod, BR.topAodCategory);
        mDataBinding.albumRecyclerView.setAdapter(mAdapter);
        // Three albums per row; vertical scrolling is turned off so the whole grid scrolls inside
        // homeScrollview.
        mDataBinding.albumRecyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                // Scrolling is left to the enclosing scroll view
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new DataBindingRecyclerAdapter.OnItemClickListener<TopAodCategory>() {
            @Override
            public void onItemClick(int position, TopAodCategory item) {
                Intent intent = new Intent(HomeActivity.this, AlbumDetailsActivity.class);
                intent.putExtra("topAod", item);
                startActivity(intent);
            }
        });
        mDataBinding.bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context, so the download request does not hold on to the
                // activity.
                new ApkDownLoad(getApplicationContext(), bannerUrl, "下载", "听呗FM正在下载...").execute();
            }
        });
        mDataBinding.playerBar.bindService();
        // Pull-up paging is enabled from the start and turned off only when a -1 response arrives.
        mDataBinding.homeScrollview.setCanPullUp(true);
        mDataBinding.homePullToRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Requests the current value of pages; because it rises only after a page arrives,
                // a failed load retries the same page.
                getAlbumList(pages);
            }
        });
    }

    @Override
    protected void initData() {
        // Two, matching getAlbumList and firstPop below, each of which calls onRequestFinish when
        // it ends.
        showLoadingDialog(2);
        getAlbumList(pages);
        firstPop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in initWidget.
        mDataBinding.playerBar.unbindService();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.setting_iv:
                startActivity(new Intent(this, SettingActivity.class));
                // Custom enter and exit animations for the settings screen.
                overridePendingTransition(R.anim.act_in, R.anim.act_out);
                break;
        }
    }

    final void getAlbumList(int page) {
        CachedApiClient.getApiService().getAlbumList(page, 1)
                .compose(this.<GetTopAodResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTopAodResp>() {
                    @Override
                    public void onCompleted() {
                        // Reported as success whatever the code was, since only onNext inspects
                        // the return code.
                        mDataBinding.homePullToRefreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        onRequestFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDataBinding.homePullToRefreshView.loadmoreFinish(PullToRefreshLayout.FAIL);
                        onRequestFinish();
                    }

                    @Override
                    public void onNext(GetTopAodResp resp) {
                        if (resp.getReturnCD() == 1) {
                            // Appended, so earlier pages stay above the new rows.
                            mAdapter.addAll(resp.getData().getAlbum());
                            // The banner is optional per page; a page without one keeps the
                            // previous image and download link.
                            if (resp.getData().getBanner() != null) {
                                mDataBinding.setImage(resp.getData().getBanner().getImage_url());
                                bannerUrl = resp.getData().getBanner().getDownload_url();
                            }
                            // Example: pages starts at 1; after the first page arrives it is 2, so
                            // the next pull-up asks for page 2.
                            pages++;
                        } else if (resp.getReturnCD() == -1) {
                            // 没有更多专辑
                            mDataBinding.homeScrollview.setCanPullUp(false);
                            // The second argument of getAlbumList is 1 on every call, so only the
                            // page number changes between requests.
                            OnlyToast.show("已经到最后一页了");
                        }
                    }
                });
    }

    private void firstPop() {
        CachedApiClient.getApiService().firstPop(1)
                .compose(this.<GetHomePopResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        if (resp.getReturnCD() == 1) {
                            // Any other code shows no dialog; the loading state still ends in
                            // onCompleted or onError.
                            showPop(resp.getData());
                        }
                    }
                });
    }

    /**
     * 首次pop广告: its image and caption; the download view fetches the APK, the image view closes it.
     */
    final void showPop(final HomePop pop) {
        // Built with the ShareDialog theme and shown with the layout below in place of the
        // AlertDialog's own.
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.ShareDialog).create();
        // Inflated without a parent because it becomes the dialog window's content.
        ActivityHomeDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_dialog, null, false);
        binding.setImage(pop.getImage_url());
        binding.setName(pop.getButton_caption());
        binding.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ApkDownLoad(getApplicationContext(), pop.getDownload_url(), "下载", "听呗FM正在下载...").execute();
                // Closes the pop once the download has been enqueued.
                dlg.dismiss();
            }
        });
        binding.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
        // Set after show(), because the AlertDialog installs its own content while it is shown and
        // would replace anything set earlier.
        dlg.getWindow().setContentView(binding.getRoot());
    }
}
