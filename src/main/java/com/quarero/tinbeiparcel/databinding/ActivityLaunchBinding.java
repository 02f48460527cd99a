/*
 * Gives callers typed references to the launch layout's skip button and two image views, which
 * they use directly. No data variables are declared, so executeBindings has nothing to push into
 * views and only clears the pending flags. Creation goes through bind or inflate into the
 * constructor, which checks nothing beyond the layout tag and then marks everything dirty.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quarero.tinbeiparcel.R;

public class ActivityLaunchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are looked up by view id. The root at slot 0 is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSkip;
    public final ImageView imageview;
    public final ImageView launchImageIv;
    /**
     * Starts at -1, so hasPendingBindings reports true until the first binding pass clears it.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.launchImageIv, 1);
        sViewsWithIds.put(R.id.btnSkip, 2);
        sViewsWithIds.put(R.id.imageview, 3);
    }

    
    public ActivityLaunchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3, cover the root and the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSkip = (Button) bindings[2];
        this.imageview = (ImageView) bindings[3];
        this.launchImageIv = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Even with no expressions, this schedules one pass whose only effect is to zero the
        // flags.
        invalidateAll();
    }

    public static ActivityLaunchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLaunchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag with a RuntimeException.
        if (!"layout/activity_launch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLaunchBinding(bindingComponent, view);
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_launch, null, false), bindingComponent);
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLaunchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_launch,
                root, attachToRoot, bindingComponent);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags here is the only effect of a pass, and it is what turns
        // hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the binding as pending, because no mask reads
                // specific bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variable id is refused with false.
        boolean variableSet = true;
            variableSet = false;
        return variableSet;
    }
}
