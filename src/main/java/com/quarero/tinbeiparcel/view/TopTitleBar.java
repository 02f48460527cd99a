package com.quarero.tinbeiparcel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;

/**
 * 标题栏：居中的标题，左侧可选的返回按钮。
 */
public class TopTitleBar extends RelativeLayout {

    private final ImageView mLeftIv;
    private final TextView mTitleTv;

    public TopTitleBar(Context context) {
        this(context, null);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.top_title_bar, this);
        mLeftIv = (ImageView) findViewById(R.id.top_title_bar_back_iv);
        mTitleTv = (TextView) findViewById(R.id.top_title_bar_title_tv);
    }

    public void setTitleTextView(String title) {
        mTitleTv.setText(title);
    }

    public void setTitleTextView(int resId) {
        mTitleTv.setText(resId);
    }

    /**
     * Shows the back image; a click on it runs the listener.
     */
    public void setLeftImageView(View.OnClickListener listener) {
        mLeftIv.setVisibility(View.VISIBLE);
        mLeftIv.setOnClickListener(listener);
    }
}
