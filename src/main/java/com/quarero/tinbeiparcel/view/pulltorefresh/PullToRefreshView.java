/*
 * Concrete refresh header that inflates its layout, finds a status label and an image whose
 * background is a frame animation, and updates them as each refresh stage arrives. Only refreshing
 * starts the animation; success and failure rewind and stop it, while idle and release only set
 * text.
 */
package com.quarero.tinbeiparcel.view.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;

public class PullToRefreshView extends PullToRefresh {
	
	private TextView stateTv;
	private ImageView stateIv;
	private AnimationDrawable mAnimationDrawable;
	public PullToRefreshView(Context context) {
		this(context,null);
	}
	
	public PullToRefreshView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.common_refresh, this);
		// The children are there now, so a view made in code looks them up too.
		onFinishInflate();
	}
	
	/**
	 * Rewinding to frame 0 before stopping means the stopped icon shows the first frame and the
	 * next start plays from there.
	 */
	private void stopAnimationDrawable() {
		mAnimationDrawable.selectDrawable(0);
		mAnimationDrawable.stop();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		stateTv = (TextView) findViewById(R.id.pull_to_refresh_text);
		stateIv = (ImageView) findViewById(R.id.pull_to_refresh_image);
		// When the view is inflated from XML the framework calls this again, which repeats the
		// same lookups.
		mAnimationDrawable = (AnimationDrawable) stateIv.getBackground();
	}
	
	@Override
	public void onInit() {
		stateTv.setText("下拉刷新");
	}
	
	@Override
	public void onRefreshFail() {
		stopAnimationDrawable();
		stateTv.setText("刷新失败");
	}
	
	@Override
	public void onRefreshSuccess() {
		stopAnimationDrawable();
		stateTv.setText("刷新成功");
	}
	
	@Override
	public void onRefreshing() {
		stateTv.setText("正在刷新...");
		mAnimationDrawable.start();
	}
	
	@Override
	public void onReleaseToRefresh() {
		stateTv.setText("释放立即刷新");
	}
	
}
