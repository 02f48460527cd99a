/*
 * Binds one layout that holds an image and a list, and loads the image from a string through the
 * shared bindingAdapter whenever that string changes. setImage stores the string, sets a dirty bit
 * and asks for a rebind. executeBindings reads and clears the bits under the lock and passes the
 * string to bindingAdapter.loadImage. Construction maps the view tree into three slots and marks a
 * full rebind. The static inflate and bind methods create instances after checking the root tag.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;

public class ActivityRecommendBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView albumRecyclerView;
    public final ImageView imageRecommand;
    private final LinearLayout mboundView0;
    /**
     * Bit value 2 marks a changed image and 4 a full rebind; the initial -1 is replaced with 4 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private String mImage;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found through this map, at slot 2; slots 0 and 1 are found by
        // their tags.
        sViewsWithIds.put(2131492981, 2);
    }

    public ActivityRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.albumRecyclerView = (RecyclerView) bindings[2];
        this.imageRecommand = (ImageView) bindings[1];
        // Clears the tag that was used to locate the image view, which receives the bound image.
        this.imageRecommand.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the mask 6 used by executeBindings, so the image is loaded on the
            // next pass even if setImage was never called.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setImage call made during binding set its bit again
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        String image = this.mImage;
        // Example: after setImage alone the flags are 2, and 2 & 6 is 2, so loadImage runs; with
        // no bit set it is skipped and the view keeps its last image.
        if ((dirtyFlags & 6) != 0) {
            bindingAdapter.loadImage(this.imageRecommand, image);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                return true;
            // Variable id 4 is the image; unknown ids return false.
            case 4:
                setImage((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAlbum(TopAodCategory Album) {
    }

    public TopAodCategory getAlbum() {
        return null;
    }

    public void setImage(String Image) {
        this.mImage = Image;
        synchronized (this) {
            // Set under the lock so executeBindings cannot clear it between its read and its
            // reset.
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners of variable 4 before scheduling the rebind that loads the new image.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public String getImage() {
        return this.mImage;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRecommendBinding) DataBindingUtil.inflate(inflater, 2130903075, root, attachToRoot, bindingComponent);
    }

    public static ActivityRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root after the
        // tag check.
        return bind(inflater.inflate(2130903075, null, false), bindingComponent);
    }

    public static ActivityRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's; the exception message includes
        // the tag that was found.
        if ("layout/activity_recommend_0".equals(view.getTag())) {
            return new ActivityRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
