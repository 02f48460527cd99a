/*
 * Decorates a RecyclerView with solid divider bars after each visible child: below it in a
 * vertical list, to its right in a horizontal one. getItemOffsets reserves the same thickness so
 * bars never overlap items. Sizes are given in dp and converted to pixels once, in the
 * constructor. After setFlag(column, true), onDraw also draws short vertical lines between grid
 * columns before drawing the dividers.
 */
package com.quarero.tinbeiparcel.base.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Recycler分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列表的方向，垂直或水平
     */
    private int mOrientation = RecyclerView.VERTICAL;

    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * item之间的距离
     */
    private int mItemSize = 1;

    /**
     * Stroke width in pixels of the column lines drawn when mFlag is set.
     */
    private int mSize = 1;
    /**
     * Columns per row; it must be positive while mFlag is true, because onDraw divides by it.
     */
    private int mColumn=0;
    private boolean mFlag=false;
    private Paint mVerPaint;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 1, Color.argb(255, 236, 236, 236));
    }

    /**
     * @param orientation 列表的方向 RecyclerView.VERTICAL 或 RecyclerView.HORIZONTAL
     * @param color       颜色 Color.argb()   Color.GRAY Color.RED Color.Blue
     */
    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        mItemSize = size;
        mOrientation = orientation;
        // Any orientation other than the two RecyclerView constants is rejected here, before any
        // paint is built.
        if (mOrientation != RecyclerView.VERTICAL && mOrientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics(); //屏幕尺寸
        final float densityDpi = metrics.densityDpi;  //屏幕密度
        // Converts dp to px as size × densityDpi / 160, truncated; for example size 1 at 480 dpi
        // gives 3 px.
        mItemSize = (int) (mItemSize * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        mSize = (int) (size * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);

        mVerPaint = new Paint(Paint.DITHER_FLAG);
        // Column lines use their own fixed light grey, whatever divider color was passed in.
        mVerPaint.setColor(Color.argb(255, 238, 238, 238));
        mVerPaint.setStrokeWidth(mSize);
        mVerPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == RecyclerView.VERTICAL) {
            // Space is reserved only after each item, so the last item also gets a bottom or right
            // gap.
            outRect.set(0, 0, 0, mItemSize);
        } else {
            outRect.set(0, 0, mItemSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // For each visible child, a line is drawn at its left edge, except where the child index
        // is a multiple of mColumn. The line covers the middle half of the child's height: a child
        // spanning 0 to 100 gets a line from 25 to 75.
        if (mFlag) {
            for (int i = 0; i < parent.getLayoutManager().getChildCount(); i++) {
                View view = parent.getChildAt(i);
                float startX = view.getLeft();
                float startY = view.getTop() + (view.getBottom() - view.getTop()) / 4;
                float stopX = startX;
                float stopY = startY + (view.getBottom() - view.getTop()) / 2;
                if (i % mColumn == 0) {
                    continue;
                } else {
                    c.drawLine(startX, startY, stopX, stopY, mVerPaint);
                }
            }
        }
        if (mOrientation == RecyclerView.VERTICAL) {
            //画横线
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 水平列表：在每个item右侧画竖直分割线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The bar spans the parent's height inside its top and bottom padding.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar begins past the child's right margin, in the space reserved by
            // getItemOffsets.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 垂直列表：在每个item下方画水平分割线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar begins below the child's bottom margin and is mItemSize pixels tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    public DividerItemDecoration setFlag(int column, boolean f) {
        this.mColumn = column;
        this.mFlag = f;
        // Returns this so the call can be chained onto the constructor.
        return this;
    }
}
