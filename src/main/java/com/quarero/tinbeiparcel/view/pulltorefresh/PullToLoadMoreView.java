/*
 * Concrete load-more footer that inflates a layout into itself, then finds a status label and an
 * image whose background is a frame animation. Each stage callback sets a Chinese status text,
 * loading starts the animation, and success or failure rewinds and stops it. The view fields stay
 * null until onFinishInflate runs, so the stage callbacks must come after it.
 */
package com.quarero.tinbeiparcel.view.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;

public class PullToLoadMoreView extends PullToLoadMore{

	private TextView stateTv;
	private ImageView stateIv;
	private AnimationDrawable mAnimationDrawable;
	public PullToLoadMoreView(Context context) {
		this(context,null);
	}
	
	public PullToLoadMoreView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors end here, passing null attributes and a zero default style.
	 */
	public PullToLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.common_pull_to_refresh, this);
	}
	
	/**
	 * Selecting frame 0 before stopping leaves the icon on its first frame rather than wherever
	 * the cycle was.
	 */
	private void stopAnimationDrawable() {
		mAnimationDrawable.selectDrawable(0);
		mAnimationDrawable.stop();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		stateTv = (TextView) findViewById(2131493064);
		stateIv = (ImageView) findViewById(2131493063);
		// The cast requires the image's background to be an AnimationDrawable.
		mAnimationDrawable = (AnimationDrawable) stateIv.getBackground();
		if(!mAnimationDrawable.isRunning()){
			stateIv.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onInit() {
		stateTv.setText("上拉加载更多");
		if(!mAnimationDrawable.isRunning()){
			stateIv.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onLoadSuccess() {
		stopAnimationDrawable();
		stateTv.setText("加载成功");
	}
	
	@Override
	public void onLoading() {
		stateTv.setText("正在加载...");
		mAnimationDrawable.start();
		if(!mAnimationDrawable.isRunning()){
			stateIv.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onLoadingFail() {
		stopAnimationDrawable();
		stateTv.setText("加载失败");
	}
	
	@Override
	public void onReleaseToLoadMore() {
		stateTv.setText("释放加载更多");
		if(!mAnimationDrawable.isRunning()){
			stateIv.setVisibility(View.VISIBLE);
		}
	}
	
}
