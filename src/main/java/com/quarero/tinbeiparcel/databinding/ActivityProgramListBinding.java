/*
 * Holds typed references to the views of one program-list layout and keeps the text of
 * recordedNameTxt in step with a program name. The constructor maps the inflated tree into a slot
 * array, stores typed views from it and marks everything dirty. setProgramName sets a dirty bit
 * and asks for a rebind. executeBindings later reads and clears the bits under the lock and writes
 * the name into the text view. The static inflate and bind methods create instances, and bind
 * refuses any root whose tag does not match this layout.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshLayout;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullableScrollView;

public class ActivityProgramListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each key to the slot in the bindings array that mapBindings fills for it; slots 2 to 7
     * are reached this way, while slots 0 and 1 are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView closeTxt;
    public final ImageView imageDownload;
    public final RelativeLayout layoutShow;
    private final LinearLayout mboundView0;
    /**
     * Bit value 1 marks a changed program name and 2 a full rebind; the initial -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private String mProgramName;
    public final RecyclerView programListRecyclerView;
    public final PullableScrollView programListScrollview;
    public final PullToRefreshLayout programPullToRefreshView;
    public final TextView recordedNameTxt;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131493015, 2);
        sViewsWithIds.put(2131493017, 3);
        sViewsWithIds.put(2131492979, 4);
        sViewsWithIds.put(2131493018, 5);
        sViewsWithIds.put(2131493019, 6);
        sViewsWithIds.put(2131493020, 7);
    }

    public ActivityProgramListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root LinearLayout, 1 the name text, and 2 to 7 the views keyed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeTxt = (TextView) bindings[7];
        this.imageDownload = (ImageView) bindings[3];
        this.layoutShow = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; only the root and the name text, the
        // two views found by tag, have their tags cleared.
        this.mboundView0.setTag(null);
        this.programListRecyclerView = (RecyclerView) bindings[6];
        this.programListScrollview = (PullableScrollView) bindings[5];
        this.programPullToRefreshView = (PullToRefreshLayout) bindings[4];
        this.recordedNameTxt = (TextView) bindings[1];
        this.recordedNameTxt.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind pass sees every typed view field already assigned.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit left by the constructor, counts as
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; mask 3 in executeBindings includes it, so the name is
            // bound on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the bits are cleared under the lock, a setter that runs while the views are
            // being written sets its bit again and is picked up by the next pass.
            this.mDirtyFlags = 0;
        }
        String programName = this.mProgramName;
        // Example: after setProgramName alone the flags are 1, and 1 & 3 is 1, so the name is
        // written; with no bit set, the text keeps its last value.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.recordedNameTxt, programName);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 14 is the program name; any other id returns false, so the caller knows
            // this binding does not hold it.
            case 14:
                setProgramName((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setProgramName(String ProgramName) {
        this.mProgramName = ProgramName;
        synchronized (this) {
            // Set under the same lock that executeBindings uses, so the bit cannot be lost between
            // that method's read and its reset.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners of this binding that variable 14 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public String getProgramName() {
        return this.mProgramName;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public static ActivityProgramListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProgramListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProgramListBinding) DataBindingUtil.inflate(inflater, 2130903074, root, attachToRoot, bindingComponent);
    }

    public static ActivityProgramListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProgramListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then validates and binds
        // the detached root.
        return bind(inflater.inflate(2130903074, null, false), bindingComponent);
    }

    public static ActivityProgramListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProgramListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from any other layout; a missing tag also fails,
        // and the message shows the tag that was found.
        if ("layout/activity_program_list_0".equals(view.getTag())) {
            return new ActivityProgramListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
