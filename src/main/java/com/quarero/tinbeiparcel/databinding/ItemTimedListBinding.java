/*
 * Binds one TimedShut to a list row, writing only its name into a TextView. The other three views
 * are found by resource id and exposed as public fields for callers to use directly. setTimedShut
 * stores the model and sets bit 0x1, and executeBindings later snapshots and clears the flags
 * under the lock. The pass updates the text only if bit 0x1 or 0x2 was set. The static inflate and
 * bind methods create instances after checking the root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.bean.TimedShut;

public class ItemTimedListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes0 = null;

    /**
     * Maps three ids to slots 2, 3 and 4, for the views that have no binding expression.
     */
    private static final SparseIntArray sViewsWithIds0 = new SparseIntArray();
    static
    {
        sViewsWithIds0.put(2131493055, 2);
        sViewsWithIds0.put(2131493056, 3);
        sViewsWithIds0.put(2131493058, 4);
    }
    /**
     * Found by id, keeps its tag and is never written by executeBindings.
     */
    public final LinearLayout linearLayoutUp;

    private final LinearLayout mboundView0;




    public final RelativeLayout outpatientCheckHospital;
    public final ImageView rbLight;
    public final TextView tvDeviceName;

    private TimedShut mTimedShut;

    /**
     * Bit 0x1 is a new model and bit 0x2 a full invalidation; the constructor resets the -1 start
     * to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemTimedListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the name TextView at 1 are tagged, and slots 2 to 4 come
        // from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes0, sViewsWithIds0);
        this.linearLayoutUp = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outpatientCheckHospital = (RelativeLayout) bindings[2];
        this.rbLight = (ImageView) bindings[4];
        this.tvDeviceName = (TextView) bindings[1];
        // Only the two tagged views have their marker tags cleared.
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the name view starts from a null value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, but a pending 0x1 still takes effect because the pass checks
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next pass has cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is recognised; other ids return false.
            case 16 :
                setTimedShut((TimedShut) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so a renamed TimedShut shows only after setTimedShut runs
        // again.
        return false;
    }

    public TimedShut getTimedShut() {
        return mTimedShut;
    }

    public void setTimedShut(TimedShut timedShut) {
        this.mTimedShut = timedShut;
        synchronized (this) {
            // From 0 this gives 0x1, and 0x1 & 0x3 = 1, so the next pass copies the name.
            mDirtyFlags |= 0x1L;
        }
        // Fires with the same id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock keeps a concurrent set from being lost; its bit survives
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timedShutName = null;
        TimedShut timedShut = mTimedShut;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the name null, and it is still written to the TextView.
            if (timedShut != null) {
                timedShutName = timedShut.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceName, timedShutName);
        }
    }
    // Inflating
    public static ItemTimedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTimedListBinding)DataBindingUtil.inflate(inflater, 2130903099, root, attachToRoot, bindingComponent);
    }
    public static ItemTimedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimedListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then the tag is checked in bind.
        return bind(inflater.inflate(2130903099, null, false), bindingComponent);
    }
    public static ItemTimedListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimedListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException instead of mapping views.
        if (!"layout/item_timed_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimedListBinding(bindingComponent, view);
    }
}
