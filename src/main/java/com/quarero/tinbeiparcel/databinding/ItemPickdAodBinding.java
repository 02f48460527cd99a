/*
 * Binds one TopAodCategory onto a row layout. The constructor finds the views, and the setter
 * stores the model and raises a dirty bit. A later executeBindings pass sends the album logo to
 * bindingAdapter.loadImage and the album name to a TextView. The model reference and mDirtyFlags
 * are the shared state; the flags are read and cleared under the object's lock. Instances come
 * from the static inflate or bind methods, which require the root view to carry this layout's tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;

public class ItemPickdAodBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes0 = null;
    /**
     * A view with no binding expression is found by resource id, not by tag; this maps that one id
     * to slot 4 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds0 = new SparseIntArray();

    static
    {
        sViewsWithIds0.put(2131493048, 4);
    }

    private final ImageView mboundView2;

    private final TextView mboundView3;

    private final LinearLayout mboundView0;

    /**
     * Found through sViewsWithIds0, so its tag is left as is and no value is bound to it here.
     */
    public final LinearLayout aodItem1;

    public final FrameLayout aodItem1Layout;

    private TopAodCategory mTopAodCategory;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. Starting at -1 sets every bit,
     * but the constructor's invalidateAll call replaces that with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemPickdAodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: indices 0 to 3 are tagged views and index 4 comes from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes0, sViewsWithIds0);
        this.aodItem1 = (LinearLayout) bindings[4];
        this.aodItem1Layout = (FrameLayout) bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        this.aodItem1Layout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass even if no model is ever set, so the views start from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is overwritten; that is harmless because
            // executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        // Schedules an executeBindings pass instead of updating the views at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and again after each
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false, so the caller knows this layout has no such variable.
            case 17 :
                setTopAodCategory((TopAodCategory) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside the model after it is set do
        // not refresh the views; call the setter again.
        return false;
    }

    public TopAodCategory getTopAodCategory() {
        return mTopAodCategory;
    }

    public void setTopAodCategory(TopAodCategory TopAodCategory) {
        this.mTopAodCategory = TopAodCategory;
        synchronized (this) {
            // For example, flags at 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next pass
            // rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step; a set that lands afterwards raises a bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumName = null;
        java.lang.String albumLogo = null;
        com.quarero.tinbeiparcel.api.resp.program.TopAodCategory topAodCategory = mTopAodCategory;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both strings stay null and are still passed to the views below.
            if (topAodCategory != null) {
                albumName = topAodCategory.getAlbum_name();
                albumLogo = topAodCategory.getAlbum_logo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter.loadImage(this.mboundView2, albumLogo);
            TextViewBindingAdapter.setText(this.mboundView3, albumName);
        }
    }
    // Inflating
    public static ItemPickdAodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPickdAodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPickdAodBinding) DataBindingUtil.inflate(inflater, 2130903095, root, attachToRoot, bindingComponent);
    }
    public static ItemPickdAodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPickdAodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(2130903095, null, false), bindingComponent);
    }
    public static ItemPickdAodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPickdAodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including a null tag, fails here with a
        // RuntimeException before any mapping.
        if (!"layout/item_pickd_aod_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickdAodBinding(bindingComponent, view);
    }
}
