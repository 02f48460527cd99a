/*
 * Shows the program list of one album passed in the intent as "topAod". It fetches pages from the
 * API and appends them to a non-scrolling list inside a pull-to-refresh scroll view. pages holds
 * the next page to request: it starts at 1, grows after each successful page, and goes back to 1
 * on pull-down refresh, which also clears the list. Tapping a program stops playback, saves it as
 * the last played program in PlayerSettings, starts playback and opens the player screen. The
 * player helper and the player bar bind their service in initWidget and unbind in onDestroy.
 */
package com.quarero.tinbeiparcel.ui.album;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quarero.tinbeiparcel.BR;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.rep.CachedApiClient;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.api.resp.program.Programdata;
import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.base.recycler.DataBindingRecyclerAdapter;
import com.quarero.tinbeiparcel.base.recycler.DividerItemDecoration;
import com.quarero.tinbeiparcel.databinding.ActivityAlbumDetailsBinding;
import com.quarero.tinbeiparcel.player.PlayerHelper;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.ui.player.PlayerActivity;
import com.quarero.tinbeiparcel.utils.OnlyToast;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlbumDetailsActivity extends BaseDataBindingActivity<ActivityAlbumDetailsBinding> {

    /**
     * Next page to request. It is incremented only in onNext when the return code is 1.
     */
    int pages = 1;


    DataBindingRecyclerAdapter<OverProgram> mAdapter;
    TopAodCategory aod;
    PlayerHelper mPlayerHelper;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_album_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mDataBinding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.albumRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The extra must be present, because aod is used right away and again in every request.
        aod = (TopAodCategory) getIntent().getSerializableExtra("topAod");
        mDataBinding.setAlbum(aod);
        mDataBinding.titleBar.setTitleTextView(aod.getAlbum_name());
        mDataBinding.titleBar.setLeftImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mDataBinding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; each loaded page is appended through addAll.
        mAdapter = new DataBindingRecyclerAdapter<OverProgram>(null, R.layout.item_over_program, BR.overProgram);

        mDataBinding.albumRecyclerView.setAdapter(mAdapter);
        // This last manager replaces the two linear managers set above. Its single column lays
        // items out like a list.
        mDataBinding.albumRecyclerView.setLayoutManager(new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                // Scrolling is left to the enclosing scroll view
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new DataBindingRecyclerAdapter.OnItemClickListener<OverProgram>() {
            @Override
            public void onItemClick(int position, OverProgram data) {
                // Stops current playback, records the tapped program as the last played one, then
                // calls play. mPlayerHelper is created further down in initWidget, before any
                // click can be handled.
                mPlayerHelper.stop();

                PlayerSettings.saveLastPlayProgram(data);

                mPlayerHelper.play();
                Intent intent = new Intent(AlbumDetailsActivity.this, PlayerActivity.class);
                startActivity(intent);
            }
        });

        mPlayerHelper = new PlayerHelper(this, null);

        mPlayerHelper.bindPlayService();
        mDataBinding.playerBar.bindService();
        mDataBinding.overProgramScrollview.setCanPullUp(true);
        mDataBinding.overProgramScrollview.setCanPullDown(true);
        mDataBinding.programPullToRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more asks for the current pages value, which is the page after the last one
                // loaded.
                getOverProgram(pages);
            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resets to page 1 and clears the list before fetching, so the first page is not
                // appended to the old items.
                pages = 1;
                mAdapter.clear();
                getOverProgram(pages);
            }
        });
    }

    @Override
    protected void initData() {
        // The first request uses the initial pages value of 1.
        showLoadingDialog(1);
        getOverProgram(pages);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindPlayService and bindService calls made in initWidget.
        mPlayerHelper.unbindPlayService();
        mDataBinding.playerBar.unbindService();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.album_type_recommended:
                startActivity(new Intent(this, RecommendActivity.class));
                overridePendingTransition(R.anim.act_in, R.anim.act_out);
                break;
        }
    }


    /**
     * 获取程序列表
     *
     * @param page
     */
    final void getOverProgram(final int page) {

        // The request is tied to the activity lifecycle through bindToLifecycle. It runs on an IO
        // thread and delivers results on the main thread, where the views are updated.
        CachedApiClient.getApiService()
                .getProgramList(aod.getAlbum_type(),
                        aod.getAlbum_id(),
                        page)
                .compose(this.<Programdata>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Programdata>() {
                    @Override
                    public void onCompleted() {
                        // Both the refresh and the load-more indicators are finished, whichever
                        // gesture started the request.
                        mDataBinding.programPullToRefreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        mDataBinding.programPullToRefreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                        // After a later page loads, the view is scrolled down by 120 pixels. The
                        // scroll is posted so it runs after the new items are laid out.
                        if (page > 1) {
                            mDataBinding.overProgramScrollview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDataBinding.overProgramScrollview.smoothScrollBy(0, 120);
                                }
                            });
                        }
                        onRequestFinish();
                    }

                    @Override
                    public void onError(Throwable e) {

                        mDataBinding.programPullToRefreshView.refreshFinish(PullToRefreshLayout.FAIL);
                        mDataBinding.programPullToRefreshView.loadmoreFinish(PullToRefreshLayout.FAIL);
                        // A failed first page empties the list; a failed load-more keeps the loaded
                        // pages, and pages still names the one to fetch again.
                        if (page == 1) {
                            mAdapter.refresh(null);
                        }
                        onRequestFinish();
                    }

                    @Override
                    public void onNext(Programdata data) {

                        // Return code 1 carries data. With -1, the list is emptied if pages is
                        // still 1, and pull-up is turned off with a toast if pages is higher. Any
                        // other code leaves the list as it is.
                        if (data.getReturnCD() == 1) {

                            // Shows the total reported by the server, not the number of items
                            // loaded so far.
                            mDataBinding.tvtotal.setText("节目列表(" + data.getData().getTotal() + ")");

                            mAdapter.addAll(data.getData().getProgram());
                            for (OverProgram overProgram : data.getData().getProgram()) {

                                // saveProgramInfo is called once more if the first call returns
                                // false. The cache lets getLastProgramInfo find these programs by
                                // id later.
                                if (!ProgramCacheHelper.getInstance().saveProgramInfo(overProgram)) {
                                    ProgramCacheHelper.getInstance().saveProgramInfo(overProgram);
                                }
                            }


                            // The next page advances only after a successful page, so a failed or
                            // empty reply repeats the same page.
                            pages++;
                            mDataBinding.overProgramScrollview.setCanPullUp(true);
                            mPlayerHelper.initUI();
                        } else {
                            if (data.getReturnCD() == -1) {
                                if (pages > 1) {
                                    // Example: after pages 1 and 2 load, pages is 3, and a -1
                                    // reply for page 3 turns pull-up off. It is turned back on by
                                    // the next successful page, such as the one loaded after a
                                    // refresh.
                                    mDataBinding.overProgramScrollview.setCanPullUp(false);
                                    OnlyToast.show("已经到最后一页了");

                                } else {
                                    // With pages still at 1, a -1 reply means the album has no
                                    // programs, so the list is emptied.
                                    mAdapter.refresh(null);
                                }
                            }
                        }

                    }
                });

    }
}
