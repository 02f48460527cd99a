/*
 * Shows one PlaybarItem in a four-view row: a rounded image from the item's URL, then its title
 * and its description in two TextViews. The setter records the item and sets bit 0x1.
 * invalidateAll sets bit 0x2, and executeBindings runs later, clears the flags under the lock and
 * pushes values only if either bit was set. Instances are built through the static inflate or bind
 * methods. Each of these ends in the constructor, which maps views by their marker tags.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;
import com.quarero.tinbeiparcel.player.PlaybarItem;

public class ItemPlayerBarBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes0 = null;
    /**
     * Null because each view kept here carries a binding expression and is found by its tag alone.
     */
    private static final SparseIntArray sViewsWithIds0 = null;

    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView1;
    private final LinearLayout mboundView0;
    private PlaybarItem mPlaybarItem;
    /**
     * Bit 0x1 means a new item and bit 0x2 means invalidate everything. The initial -1 is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemPlayerBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the image at 1, the title at 2 and the description at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes0, sViewsWithIds0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag once mapBindings has found the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views are filled even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; the pass still runs because it checks the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted; the cast fails if the object is not a PlaybarItem.
            case 12 :
                setPlaybarItem((PlaybarItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the item is observed, so a changed title shows only after setPlaybarItem
        // is called again.
        return false;
    }

    public PlaybarItem getPlaybarItem() {
        return mPlaybarItem;
    }

    public void setPlaybarItem(PlaybarItem PlaybarItem) {
        this.mPlaybarItem = PlaybarItem;
        synchronized (this) {
            // For example, after a pass left 0, this makes 0x1, and 0x1 & 0x3 is 1, so the next
            // pass reads the item.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable uses.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a set made during the pass
            // re-raises a bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playbarItemImageUrl = null;
        com.quarero.tinbeiparcel.player.PlaybarItem playbarItem = mPlaybarItem;
        java.lang.String playbarItemTitle = null;
        java.lang.String playbarItemDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three values null, and they are still pushed below.
            if (playbarItem != null) {
                playbarItemTitle = playbarItem.getTitle();
                playbarItemImageUrl = playbarItem.getImageUrl();
                playbarItemDesc = playbarItem.getDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes a drawable taken from the root view's resources and the flag true along with
            // the URL, so the fetch works with the binding's own context.
            bindingAdapter.loadRoundImage(this.mboundView1, playbarItemImageUrl, getDrawableFromResource(getRoot(), 2130837601), true);
            TextViewBindingAdapter.setText(this.mboundView2, playbarItemTitle);
            TextViewBindingAdapter.setText(this.mboundView3, playbarItemDesc);
        }
    }

    // Inflating
    public static ItemPlayerBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlayerBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPlayerBarBinding) DataBindingUtil.inflate(inflater, 2130903096, root, attachToRoot, bindingComponent);
    }

    public static ItemPlayerBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlayerBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Unattached inflation with a null parent, followed by the tag check in bind.
        return bind(inflater.inflate(2130903096, null, false), bindingComponent);
    }

    public static ItemPlayerBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlayerBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a wrong or null tag throws a RuntimeException.
        if (!"layout/item_player_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayerBarBinding(bindingComponent, view);
    }

}
