/*
 * Abstract footer for a pull-up-to-load list: a FrameLayout whose subclasses supply a reaction to
 * each of five load stages, from idle through release, loading, success and failure.
 */
package com.quarero.tinbeiparcel.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class PullToLoadMore extends FrameLayout{

	public PullToLoadMore(Context context) {
		super(context);
	}

	public PullToLoadMore(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToLoadMore(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract void onInit();
	public abstract void onReleaseToLoadMore();
	public abstract void onLoading();
	public abstract void onLoadSuccess();
	public abstract void onLoadingFail();
}
