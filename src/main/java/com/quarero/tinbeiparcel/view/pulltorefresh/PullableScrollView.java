/*
 * ScrollView whose pull checks combine scroll position with two flags that start false, so neither
 * pull is allowed until its setter enables it.
 */
package com.quarero.tinbeiparcel.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView implements Pullable {
	private boolean canPullUp = false, canPullDown = false;

	public PullableScrollView(Context context) {
		super(context);
	}

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean canPullDown() {
		return getScrollY() == 0 && canPullDown;
	}

	@Override
	public boolean canPullUp() {
		// Bottom means scrollY covers the first child's excess height: a 1500 child in a 600 view
		// needs 900; a child shorter than the view makes the bound negative, so any offset passes.
		return getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight()) && canPullUp;
	}

	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

}
