/*
 * Shows one OverProgram in two text views, its name in the first and its date in the second.
 * setOverProgram stores the object, sets a dirty bit and requests a rebind. executeBindings reads
 * and clears the bits under the lock, takes the name and the date from the object and writes both
 * texts. All three views are found by their tags, so no id map is used. The static inflate and
 * bind methods create instances after checking the root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.api.resp.program.OverProgram;

public class ItemOverProgramBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id lookups are needed, because all three slots are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit value 1 marks a new OverProgram and 2 a full rebind; the initial -1 is replaced with 2
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private OverProgram mOverProgram;

    public ItemOverProgramBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared after mapping, so the tags are free again once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        // Both start as null, so a null OverProgram writes null into both text views instead of
        // leaving the old text.
        String programDate = null;
        String programName = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setOverProgram call made during binding set its bit
            // again for the next pass.
            this.mDirtyFlags = 0;
        }
        OverProgram overProgram = this.mOverProgram;
        // Example: after setOverProgram the flags are 1, and 1 & 3 is 1, so the getters are read;
        // a null object skips them and both strings stay null.
        if ((dirtyFlags & 3) != 0) {
            if (overProgram != null) {
                programDate = overProgram.getProgram_date();
                programName = overProgram.getProgram_name();
            }
        }
        // Uses the same mask as the read above, so the texts are written exactly when their values
        // were refreshed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, programName);
            TextViewBindingAdapter.setText(this.mboundView2, programDate);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 10 is the OverProgram; any other id returns false.
            case 10:
                setOverProgram((OverProgram) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOverProgram(OverProgram OverProgram) {
        this.mOverProgram = OverProgram;
        synchronized (this) {
            // Set under the lock so that executeBindings cannot clear it between its read and its
            // reset.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of variable 10 before scheduling the rebind that writes the new
        // texts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public OverProgram getOverProgram() {
        return this.mOverProgram;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemOverProgramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOverProgramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOverProgramBinding) DataBindingUtil.inflate(inflater, 2130903094, root, attachToRoot, bindingComponent);
    }

    public static ItemOverProgramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOverProgramBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root after the
        // tag check.
        return bind(inflater.inflate(2130903094, null, false), bindingComponent);
    }

    public static ItemOverProgramBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOverProgramBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this item layout's; the exception message
        // includes the tag that was found.
        if ("layout/item_over_program_0".equals(view.getTag())) {
            return new ItemOverProgramBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
