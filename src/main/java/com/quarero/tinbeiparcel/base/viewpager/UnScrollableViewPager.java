package com.quarero.tinbeiparcel.base.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The player bar's pager; pages still change by swipe.
 */
public class UnScrollableViewPager extends ViewPager {

    /**
     * Nothing is overridden, so this behaves exactly as a ViewPager.
     */
    public UnScrollableViewPager(Context context) {
        super(context);
    }

    public UnScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
