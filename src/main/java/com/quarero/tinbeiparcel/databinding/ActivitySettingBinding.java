/*
 * Wraps one settings layout by handing out typed references to its title bar, player bar, text
 * views and clear-cache row, with no values bound into them. The constructor maps the tree into
 * nine slots, keeps the typed views and calls invalidateAll, which sets a dirty bit and requests a
 * rebind. executeBindings then only clears that bit, because it writes nothing into the views. The
 * static inflate and bind methods create instances, and bind checks the root tag first.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.player.PlayerBar;
import com.quarero.tinbeiparcel.view.TopTitleBar;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView customerServiceTv;
    public final TextView feedbackTv;
    private final LinearLayout mboundView0;
    /**
     * Bit value 2 is the full-rebind bit; the initial -1 is replaced with it in the constructor.
     */
    private long mDirtyFlags = -1L;
    public final PlayerBar playerBar;
    public final TextView rlTime;
    public final RelativeLayout rlayoutClearCache;
    public final TopTitleBar titleBar;
    public final TextView tvCacheSize;
    public final TextView tvTime;

    static {
        sViewsWithIds = new SparseIntArray();
        // The keys map to slots 1 to 8, so every view kept here except the root is located through
        // this map.
        sViewsWithIds.put(2131492976, 1);
        sViewsWithIds.put(2131493022, 2);
        sViewsWithIds.put(2131493023, 3);
        sViewsWithIds.put(2131493024, 4);
        sViewsWithIds.put(2131493025, 5);
        sViewsWithIds.put(2131493026, 6);
        sViewsWithIds.put(2131493027, 7);
        sViewsWithIds.put(2131492982, 8);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight mapped views at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.customerServiceTv = (TextView) bindings[7];
        this.feedbackTv = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root, which mapBindings found by its tag in slot 0, has its tag cleared.
        this.mboundView0.setTag(null);
        this.playerBar = (PlayerBar) bindings[8];
        this.rlTime = (TextView) bindings[4];
        this.rlayoutClearCache = (RelativeLayout) bindings[2];
        this.titleBar = (TopTitleBar) bindings[1];
        this.tvCacheSize = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the bit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        // Resetting the bits is all this pass does; hasPendingBindings reports false afterward.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                return true;
            default:
                return false;
        }
    }

    public void setHasData(boolean HasData) {
    }

    public boolean getHasData() {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout and returns the binding for its
        // root; with attachToRoot true the new view is added to root.
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, 2130903076, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then binds through the tag check below.
        return bind(inflater.inflate(2130903076, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's; the exception message includes
        // the tag that was found.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
