/*
 * Sizes itself to its full content height instead of the height its parent offers, through the
 * same enlarged AT_MOST spec the ListView variant uses.
 */
package com.quarero.tinbeiparcel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 新增内容 的RecyclerView，自适应高度
 */
public class IncreaseRecycleView extends RecyclerView {

    public IncreaseRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IncreaseRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IncreaseRecycleView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 still fits the size bits of a MeasureSpec and acts as an
        // effectively unlimited ceiling, so the reported height follows the laid-out items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
