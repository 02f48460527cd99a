/*
 * Base FragmentActivity that prepares each screen in a fixed order. It registers with the
 * application, runs setActivityFeaturesAndFlags, inflates the layout through data binding when a
 * layout id is given, then calls initWidget and initData. Resume and pause are forwarded to b_2. A
 * counter controls a loading dialog: showLoadingDialog sets how many requests to await, each
 * onRequestFinish counts one down, and the dialog closes at zero or when the activity is
 * destroyed.
 */
package com.quarero.tinbeiparcel.base.dataBinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.d.a.b_2;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.quarero.tinbeiparcel.TinberApplication;
import com.quarero.tinbeiparcel.ui.dialog.LoadingDialog;

/**
 * FragmentActivity基类
 */

public abstract class BaseDataBindingFragmentActivity<T extends ViewDataBinding> extends
		RxFragmentActivity {
	public T mDataBinding;
	public FragmentActivity mContext;

	/**
	 * 加载框
	 */
	private LoadingDialog mLoadingDialog;
	/**
	 * 等待请求结果的计数器,处理数不为0时，显示加载框<br>
	 * requestLimit-1时退出界面，或onResponse或onError时调用
	 * 
	 */
	private int requestLimit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		TinberApplication.getInstance().addActivity(this);
		// This runs before setContentView, which is where Android requires window features such as
		// requestWindowFeature to be set.
		setActivityFeaturesAndFlags();
		int activityLayoutId = getActivityLayoutId();
		if (activityLayoutId != 0 ){
			// With a layout id of 0, no view is set and mDataBinding stays null for the hooks
			// below.
			mDataBinding = DataBindingUtil.setContentView(this, activityLayoutId);
		}
		initWidget();
		initData();
	}
	/**
	 * 返回activity的layout_view
	 * @return R.layout.layout_item
	 */
	protected abstract int getActivityLayoutId();

	protected void initWidget() {
	}

	protected void initData() {
	}
	/**
	 * 设置window flags和设置Activity 的一些形为 Feature flags
	 */
	protected void setActivityFeaturesAndFlags() {
	}

	/**
	 * 显示加载框
	 * 
	 * @param numRequests 请求的数量
	 */
	protected void showLoadingDialog(int numRequests) {
		// This overwrites any count still pending from an earlier call instead of adding to it.
		requestLimit = numRequests;
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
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
		// Example: after showLoadingDialog(3), the third call reaches 0 and hides the dialog. Only
		// the exact transition to 0 hides it, and further calls make the count negative.
		requestLimit--;
		if (requestLimit == 0) {
			hideLoadingDialog();
		}
	}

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
		// The dialog is hidden here so it does not stay attached to a destroyed window.
		hideLoadingDialog();
		TinberApplication.getInstance().finishActivity(this);
	}
}
