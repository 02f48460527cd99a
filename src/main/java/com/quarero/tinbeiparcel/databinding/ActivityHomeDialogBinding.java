/*
 * Binds the home dialog layout to two string variables: the image string is loaded into an
 * ImageView through bindingAdapter.loadImage, and the name string becomes a TextView's text. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * Every way of creating the binding (bind or inflate) ends in the constructor, which maps the
 * views and calls invalidateAll so that the first pass fills both views.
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

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;

public class ActivityHomeDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slots 3 to 6 are found
     * by id, and slots 0 to 2 are the bound views found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout download;
    public final ImageView imageview;
    public final RelativeLayout layoutUpdateAvatar;
    public final RelativeLayout linearlayout;
    /**
     * Bit 0x1 marks the name, 0x2 the image and 0x4 a full refresh. The starting value of -1 has
     * every bit set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    static {
        sViewsWithIds.put(R.id.layout_update_avatar, 3);
        sViewsWithIds.put(R.id.download, 4);
        sViewsWithIds.put(R.id.linearlayout, 5);
        sViewsWithIds.put(R.id.imageview, 6);
    }

    private String mImage;
    private String mName;

    public ActivityHomeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven is the total number of slots, indexed 0 to 6, so the casts below must match the
        // view types in the layout at those positions.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.download = (LinearLayout) bindings[4];
        this.imageview = (ImageView) bindings[6];
        this.layoutUpdateAvatar = (RelativeLayout) bindings[3];
        this.linearlayout = (RelativeLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the flags to the full-refresh bit, so the first binding pass pushes the current
        // (initially null) image and name into both views.
        invalidateAll();
    }

    public static ActivityHomeDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, so a view inflated from another layout, or
        // one with no tag, throws here instead of failing in a cast later.
        if (!"layout/activity_home_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeDialogBinding(bindingComponent, view);
    }

    public static ActivityHomeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_home_dialog, null, false), bindingComponent);
    }

    public static ActivityHomeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate chooses the binding class for this layout id, and the cast
        // relies on that being this class.
        return (ActivityHomeDialogBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home_dialog,
                root, attachToRoot, bindingComponent);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter running during the view
        // updates then sets fresh bits that cause a later pass, instead of those bits being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = mName;
        String image = mImage;

        // Mask 0x6 is the image bit 0x2 or the refresh bit 0x4. For example, setImage alone leaves
        // flags at 0x2, so the image reloads while the name text is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                bindingAdapter.loadImage(this.mboundView1, image);
        }
        // Mask 0x5 is the name bit 0x1 or the refresh bit 0x4. A name change never reloads the
        // image.
        if ((dirtyFlags & 0x5L) != 0) {



                TextViewBindingAdapter.setText(this.mboundView2, name);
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
                // Assigns rather than ORs. The single bit 0x4 is enough because both masks in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the image and id 9 is the name. Any other id returns false, and a
        // non-String value fails in the cast with ClassCastException.
        if (4 == variableId) {
            setImage((String) variable);
        }
        else if (9 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImage(String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id (4) that setVariable accepts for the image, so property listeners and
        // setVariable agree on which variable changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public String getImage() {
        return mImage;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
}
