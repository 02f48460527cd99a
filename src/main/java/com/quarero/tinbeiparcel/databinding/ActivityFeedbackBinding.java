/*
 * Binds the activity_feedback layout to one String variable. setImage stores the string, sets a
 * dirty bit and asks for a rebind. executeBindings later reads and clears the flags and passes the
 * string to bindingAdapter.loadImage for the image view. Every static inflate and bind overload
 * ends in the constructor, which captures the views and schedules a first full bind.
 */
package com.quarero.tinbeiparcel.databinding;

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

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;
import com.quarero.tinbeiparcel.view.TopTitleBar;

/**
 * Binding for the update screen; only the image view is bound, from the image variable.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that are only exposed by id, not bound; they take slots 2 and 3, after the root and
     * the image view at 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * Bit 1 marks a changed image and bit 2 a full invalidation; -1 sets every bit, so a bind is
     * already pending while the constructor runs.
     */
    private long mDirtyFlags = -1L;
    public final TopTitleBar titleBar;
    public final TextView update;
    private String mImage;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.update, 3);
    }

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 4 slots: the root and the image view, found by their binding tags, at
        // 0 and 1, and the id-mapped views at 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleBar = (TopTitleBar) bindings[2];
        this.update = (TextView) bindings[3];
        setRootTag(root);
        // Forces the first executeBindings, so the image view is handed the current image, which
        // is still null at this point.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; the value 2 alone still passes the mask-3 test in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the same lock that setImage uses means an image set during a bind
            // sets bit 1 again and causes another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        String image = this.mImage;
        // With mask 3, either bit triggers a load; after invalidateAll the flags are 2, and 2 & 3
        // = 2, so the image is loaded.
        if ((dirtyFlags & 3) != 0) {
            bindingAdapter.loadImage(this.mboundView1, image);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // Throws ClassCastException if anything other than a String arrives with id 4.
                setImage((String) variable);
                return true;
            default:
                // False tells the caller that this binding has no variable with that id.
                return false;
        }
    }

    public void setImage(String Image) {
        this.mImage = Image;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // This is the same id that setVariable routes to setImage.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public String getImage() {
        return this.mImage;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's binding tag is accepted; any other tag, null
        // included, raises a RuntimeException.
        if ("layout/activity_feedback_0".equals(view.getTag())) {
            return new ActivityFeedbackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
