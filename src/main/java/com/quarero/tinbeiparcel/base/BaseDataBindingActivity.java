/*
 * Base activity that sets up each screen in a fixed order on creation. It registers with the
 * application, inflates the layout through data binding when a layout id is given, then runs the
 * initWidget and initData hooks. Resume and pause are forwarded to b_2. A request counter controls
 * a shared loading dialog: showLoadingDialog sets the count and shows it, each onRequestFinish
 * counts down, and it is dismissed at zero or on destroy.
 */
package com.quarero.tinbeiparcel.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.d.a.b_2;
import com.trello.rxlifecycle.components.RxActivity;
import com.quarero.tinbeiparcel.TinberApplication;
import com.quarero.tinbeiparcel.ui.dialog.LoadingDialog;

/**
 * Activity基类
 */
public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends
		RxActivity {

	protected BaseDataBindingActivity mContext;
    public T mDataBinding;

    /**
	 * 加载框
	 */
	private LoadingDialog mLoadingDialog;
    private int requestLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TinberApplication.getInstance().addActivity(this);
        setActivityFeaturesAndFlags();
        int activityLayoutId = getActivityLayoutId();
        // A subclass that returns 0 gets no content view from here and mDataBinding stays null, so
        // its hooks must not touch the binding.
        if (activityLayoutId != 0 ){
            mDataBinding = DataBindingUtil.setContentView(this, activityLayoutId);
        }
        // The hooks run after the binding is set, so subclasses can read views through
        // mDataBinding in initWidget and initData.
        initWidget();
        initData();
    }

    protected void initWidget() {

    }
    protected void initData() {
    }

    private void setActivityFeaturesAndFlags() {
    }

    /**
     * 返回activity的layout_view
     * @return R.layout.layout_item
     */
    protected abstract int getActivityLayoutId();

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A still-showing dialog is dismissed so it does not outlive its window.
        hideLoadingDialog();
        TinberApplication.getInstance().finishActivity(this);
    }
    
    /**
	 * 显示加载框
	 * @param numRequests 请求的数量
	 */
	protected void showLoadingDialog(int numRequests) {
        // The count is replaced, not added to, so calling this again before earlier requests
        // finish drops their pending count.
        requestLimit = numRequests;
		// One dialog is created lazily and reused across later calls.
		if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
		}
        mLoadingDialog.show();
	}

	/**
	 * 隐藏加载框
	 */
	private void hideLoadingDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * 任一请求返回后的回调<br>
	 * 调用该方法，在界面退出，或请求进入计数器<br>
	 * {@link #requestLimit}减一。<br>
	 * 当减为0时，即所有请求处理完成，消失加载框<br>
	 */
	public void onRequestFinish() {
		// Example: showLoadingDialog(2), then two finishes give 1 and then 0, which hides the
		// dialog. Only the exact step to 0 hides it, and later calls just go negative.
		requestLimit--;
		if (requestLimit == 0) {
			hideLoadingDialog();
		}
	}
}
