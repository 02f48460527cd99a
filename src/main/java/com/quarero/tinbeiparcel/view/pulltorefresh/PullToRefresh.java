/*
 * Abstract header for a pull-down-to-refresh container: a FrameLayout whose subclasses supply a
 * reaction to each of five refresh stages, from idle through release, refreshing, success and
 * failure.
 */
package com.quarero.tinbeiparcel.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class PullToRefresh extends FrameLayout {

	public PullToRefresh(Context context) {
		super(context);
	}

	public PullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefresh(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract void onInit();

	public abstract void onReleaseToRefresh();

	public abstract void onRefreshing();

	public abstract void onRefreshSuccess();

	public abstract void onRefreshFail();
}
