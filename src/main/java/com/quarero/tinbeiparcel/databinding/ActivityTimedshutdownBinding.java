/*
 * Wraps one timed-shutdown layout by handing out typed references to its title bar, list view and
 * player bar, with nothing bound into them. The constructor maps the tree into four slots and
 * calls invalidateAll, which sets a dirty bit and requests a rebind. executeBindings only clears
 * the bits, since no values are written. The static inflate and bind methods create instances
 * after checking the root tag.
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

import com.quarero.tinbeiparcel.player.PlayerBar;
import com.quarero.tinbeiparcel.view.IncreaseListView;
import com.quarero.tinbeiparcel.view.TopTitleBar;

public class ActivityTimedshutdownBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 2 is the full-rebind bit; the initial -1 is replaced with it by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final IncreaseListView listview;
    private final LinearLayout mboundView0;
    public final PlayerBar playerBar;
    public final TopTitleBar titleBar;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are located through this map; only the root in slot 0 is found by its tag.
        sViewsWithIds.put(2131492976, 1);
        sViewsWithIds.put(2131493028, 2);
        sViewsWithIds.put(2131492982, 3);
    }

    public ActivityTimedshutdownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the title bar, the list view and the player bar at 1 to
        // 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listview = (IncreaseListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.playerBar = (PlayerBar) bindings[3];
        this.titleBar = (TopTitleBar) bindings[1];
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
            // Sets the pending bit, so hasPendingBindings returns true until the next
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        // The pass writes nothing into the views; clearing the bits under the lock only ends the
        // pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                return true;
            default:
                return false;
        }
    }

    public void setImage(String Image) {
    }

    public String getImage() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityTimedshutdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTimedshutdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout and returns its binding; with
        // attachToRoot true the view is added to root.
        return (ActivityTimedshutdownBinding) DataBindingUtil.inflate(inflater, 2130903077, root, attachToRoot, bindingComponent);
    }

    public static ActivityTimedshutdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTimedshutdownBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(2130903077, null, false), bindingComponent);
    }

    public static ActivityTimedshutdownBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTimedshutdownBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, so a binding is never built over
        // a different view tree.
        if ("layout/activity_timedshutdown_0".equals(view.getTag())) {
            return new ActivityTimedshutdownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
