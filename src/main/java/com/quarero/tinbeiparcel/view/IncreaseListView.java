/*
 * Lays out every row at full height and ignores drags. onMeasure swaps the parent's height limit
 * for a huge AT_MOST spec, and dispatchTouchEvent drops move events before the list handles them.
 */
package com.quarero.tinbeiparcel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 新增内容 的ListView，自适应高度
 */
public class IncreaseListView extends ListView {

    public IncreaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IncreaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncreaseListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifting right by two keeps the value inside the bits MeasureSpec keeps for size, so
        // under AT_MOST the list measures to the summed height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    /**
     * ListView焦点劫持丢焦方案
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // 丢弃 MotionEvent.ACTION_MOVE 事件
            case MotionEvent.ACTION_MOVE:
                // Returning true consumes each move, so the list never scrolls by drag, while down
                // and up events still pass through and taps keep working.
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
