/*
 * Shows the program list of the album saved by PlayerSettings in a full-width window pinned to the
 * bottom of the screen, loading it one page at a time from the API. refreshData requests page
 * mIndex. Each page with return code 1 is appended to mAdapter, advances mIndex and is saved
 * through ProgramCacheHelper. Pulling up loads the next page. Tapping a program saves it as last
 * played, starts playback through the bound PlayerHelper and closes the list. A PROGRAM_FINISH
 * event, the back key or an unconsumed touch also close it.
 */
package com.quarero.tinbeiparcel.ui.player;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quarero.tinbeiparcel.BR;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.rep.CachedApiClient;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.api.resp.program.Programdata;
import com.quarero.tinbeiparcel.base.dataBinding.BaseDataBindingFragmentActivity;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.eventbus.AnyEvent;
import com.quarero.tinbeiparcel.eventbus.AnyEventType;
import com.quarero.tinbeiparcel.eventbus.IEventBus;
import com.quarero.tinbeiparcel.base.recycler.DataBindingRecyclerAdapter;
import com.quarero.tinbeiparcel.base.recycler.DividerItemDecoration;
import com.quarero.tinbeiparcel.databinding.ActivityProgramListBinding;
import com.quarero.tinbeiparcel.player.PlayerHelper;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramListActivity extends BaseDataBindingFragmentActivity<ActivityProgramListBinding> implements IEventBus {
    /**
     * The next page to request, counting from 1. It only advances after a page with return code 1,
     * so a failed page is requested again with the same index on the next pull-up.
     */
    int mIndex = 1;

    PlayerHelper mPlayerHelper;
    DataBindingRecyclerAdapter<OverProgram> mAdapter;

    private OverProgram getProgramInfo() {
        return PlayerSettings.getLastProgramInfo();

    }
    /**
     * Used both for the first load and for each pull-up load-more, so it always asks for whatever
     * page mIndex points at.
     */
    final void refreshData(){
        showLoadingDialog(1);
        reqGetOverProgram(mIndex);
    }
    /**
     * Needs mAdapter and mPlayerHelper, both created in initWidget, to exist before it runs. The
     * album name, type and id come from the stored program info on every call.
     */
    private void reqGetOverProgram(int index) {

        // Requesting page 1 clears the list first, so the page's items are not appended to old
        // ones.
        if (index == 1) {
            mAdapter.refresh(null);
        }
        OverProgram overProgram = getProgramInfo();
        mDataBinding.setProgramName(overProgram.getAlbum_name());
        CachedApiClient.getApiService().getProgramList(overProgram.getProgram_type(), overProgram.getAlbum_id(), index)
                .compose(this.<Programdata>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Programdata>() {
                    @Override
                    public void onCompleted() {
                        // onNext increments mIndex before onCompleted runs. So after any page with
                        // return code 1, including the first, this check is true. A first page
                        // with another code leaves mIndex at 1 and skips it.
                        if (mIndex!=1){
                            mDataBinding.programPullToRefreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        }
                        mDataBinding.programListRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mDataBinding.programListRecyclerView.smoothScrollBy(0, 120);
                            }
                        });
                        onRequestFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx calls onError instead of onCompleted, so a failed request reports
                        // FAIL to the load-more footer here.
                        mDataBinding.programPullToRefreshView.loadmoreFinish(PullToRefreshLayout.FAIL);
                        onRequestFinish();
                    }
                    @Override
                    public void onNext(Programdata data) {
                        // The |= operator does not short-circuit, so every program in the page is
                        // saved even after one has already been reported as new.
                        boolean isnew = false;
                        switch (data.getReturnCD()) {
                            case 1:
                                mAdapter.addAll(data.getData().getProgram());
                                mIndex++;
                                for (OverProgram program :data.getData().getProgram()){
                                    isnew |= ProgramCacheHelper.getInstance().saveProgramInfo(program);
                                }
                                // The player UI is rebuilt at most once per page, and only when at
                                // least one program was new to the cache.
                                if (isnew){
                                    mPlayerHelper.initUI();
                                }
                                mDataBinding.programListScrollview.setCanPullUp(true);
                                break;

                            // Any other return code turns off pull-up, so no further pages are
                            // requested from this screen.
                            default:

                                mDataBinding.programListScrollview.setCanPullUp(false);
                                break;
                        }

                    }
                });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_program_list;
    }


    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Full width and content height with bottom gravity make the activity sit as a bottom
        // sheet rather than filling the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.program_list_bg);

        refreshData();
    }

    @Override
    protected void initWidget() {
        mDataBinding.programListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.programListRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter starts with no data. Each row binds its OverProgram to the BR.overProgram
        // variable of item_program_list.
        mAdapter = new DataBindingRecyclerAdapter<>(null, R.layout.item_program_list, BR.overProgram);
        mDataBinding.programListRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DataBindingRecyclerAdapter.OnItemClickListener<OverProgram>() {
            @Override
            public void onItemClick(int position, OverProgram item) {
                // The chosen program is stored as last played before play() is called. The list
                // then closes with the dialog animations.
                PlayerSettings.saveLastPlayProgram(item);
                mPlayerHelper.play();
                mContext.finish();
                overridePendingTransition(R.anim.anim_dialog_in, R.anim.anim_dialog_out);
            }
        });

        mDataBinding.closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(0,R.anim.anim_dialog_in);
            }
        });
        mPlayerHelper = new PlayerHelper(this, null);
        mPlayerHelper.bindPlayService();

        // Only pull-up is enabled, which is why onRefresh below does nothing and only onLoadMore
        // fetches data.
        mDataBinding.programListScrollview.setCanPullDown(false);

        mDataBinding.programPullToRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refreshData();
            }
        });

        // Replaces the LinearLayoutManager set at the start of this method. The list therefore
        // uses a single column whose vertical scrolling the RecyclerView itself refuses.
        mDataBinding.programListRecyclerView.setLayoutManager(new GridLayoutManager(this,1){
            @Override
            public boolean canScrollVertically() {
                //重写布局管理器，禁止RecyclerView的滚动
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service binding made in initWidget.
        mPlayerHelper.unbindPlayService();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    @Override
    public void onEvent(AnyEvent event) {
        // Only PROGRAM_FINISH is handled. Other event types are ignored.
        switch (event.getEvent()) {
            case AnyEventType.PROGRAM_FINISH:
               finish();
                break;
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event closes the screen with the exit animation. Repeats from
        // holding the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
            overridePendingTransition(0,R.anim.anim_dialog_in);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onBackPressed();
                overridePendingTransition(0,R.anim.anim_dialog_in);
                break;
        }
        return super.onTouchEvent(event);
    }
}
