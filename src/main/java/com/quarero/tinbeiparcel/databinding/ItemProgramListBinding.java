/*
 * Shows one OverProgram as three lines of text: the program name, host and date. A model set
 * through setOverProgram or setVariable raises a dirty bit and schedules executeBindings. That
 * pass reads the three getters and writes them with TextViewBindingAdapter.setText. The flag word
 * is shared between setters and the pass, and every access to it holds the object's lock. The
 * static inflate and bind methods are the entry points, and each path ends in the tag check before
 * the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.api.resp.program.OverProgram;

public class ItemProgramListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes0 = null;
    /**
     * No view is looked up by id; all four are reached through their marker tags.
     */
    private static final SparseIntArray sViewsWithIds0 = null;

    private final TextView mboundView1;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private final RelativeLayout mboundView0;


    private OverProgram mOverProgram;

    /**
     * 0x1 flags a new model and 0x2 a full rebind; the constructor turns the initial -1 into 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemProgramListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the RelativeLayout root at 0 and the name, host and date TextViews at 1 to
        // 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes0, sViewsWithIds0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used, once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so the views get their initial (null) values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the flags, yet a pending model change is still applied
            // because both bits trigger the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this variable id is known here; any other returns false.
            case 10:
                setOverProgram((OverProgram) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is held without observation, so edits made inside it later need another
        // setOverProgram call to appear.
        return false;
    }

    public OverProgram getOverProgram() {
        return mOverProgram;
    }

    public void setOverProgram(OverProgram OverProgram) {
        this.mOverProgram = OverProgram;
        synchronized (this) {
            // Worked case: with flags at 0 this yields 0x1, and (0x1 & 0x3) != 0 holds, so the
            // next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Same id as the case in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A set that races with this pass raises a bit after the clear and schedules one more
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String overProgramProgramDate = null;
        java.lang.String overProgramProgramName = null;
        java.lang.String overProgramProgramHost = null;
        OverProgram overProgram = mOverProgram;

        if ((dirtyFlags & 0x3L) != 0) {
            // If the model is null, all three strings stay null and are still written, so no value
            // from an earlier model is kept.
            if (overProgram != null) {
                overProgramProgramDate = overProgram.getProgram_date();
                overProgramProgramHost = overProgram.getProgram_host();
                overProgramProgramName = overProgram.getProgram_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text order in the layout is name, then host, then date.
            TextViewBindingAdapter.setText(this.mboundView1, overProgramProgramName);
            TextViewBindingAdapter.setText(this.mboundView2, overProgramProgramHost);
            TextViewBindingAdapter.setText(this.mboundView3, overProgramProgramDate);
        }
    }
    // Inflating
    public static ItemProgramListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProgramListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProgramListBinding)DataBindingUtil.inflate(inflater, 2130903097, root, attachToRoot, bindingComponent);
    }
    public static ItemProgramListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProgramListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the tag.
        return bind(inflater.inflate(2130903097, null, false), bindingComponent);
    }
    public static ItemProgramListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProgramListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, including a null tag.
        if (!"layout/item_program_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProgramListBinding(bindingComponent, view);
    }
}
