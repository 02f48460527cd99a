/*
 * Shows one Recommend as a list row: the logo goes to bindingAdapter.loadImage and the description
 * to a TextView. Two further TextViews are found by resource id and exposed as public fields, but
 * no value is bound to them here. The setter stores the model and flags it dirty, and
 * executeBindings applies the values on a later pass. The flags are cleared under the object's
 * lock. Construction goes through the static inflate and bind methods, which check the layout's
 * tag on the root.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.api.resp.recommend.Recommend;

public class ItemRecommendListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes0 = null;
    /**
     * Maps two view ids to array slots 4 and 5, for views that have no binding expression.
     */
    private static final SparseIntArray sViewsWithIds0 = new SparseIntArray();

    static
    {
        sViewsWithIds0.put(2131493052, 4);
        sViewsWithIds0.put(2131493054, 5);
    }
    /**
     * Public so callers can reach it, and also the target of the logo binding.
     */
    public final ImageView itemRadioImageIv;

    /**
     * This view and the next are found by id; executeBindings never writes them, so their content
     * is up to the caller.
     */
    public final TextView itemRadioNameIv;
    public final TextView itemRadioNumberIv;
    public final TextView itemRadioStateIv;
    public final FrameLayout layoutIv;
    private final RelativeLayout mboundView0;


    private Recommend mRecommend;

    /**
     * 0x1 means a new model and 0x2 a full invalidation; the -1 start is reset to 0x2 by the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public ItemRecommendListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 3 are tagged views and 4 and 5 come from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes0, sViewsWithIds0);
        this.itemRadioImageIv = (ImageView) bindings[2];
        // Clears the marker tag once the view is found; views mapped by id keep their tags.
        this.itemRadioImageIv.setTag(null);
        this.itemRadioNameIv = (TextView) bindings[4];
        this.itemRadioNumberIv = (TextView) bindings[5];
        this.itemRadioStateIv = (TextView) bindings[3];
        this.itemRadioStateIv.setTag(null);
        this.layoutIv = (FrameLayout) bindings[1];
        this.layoutIv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes sure the first pass runs even if no Recommend is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending 0x1, which is safe since either bit passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Remains true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // This is the only id accepted; the cast throws if the object is not a Recommend.
            case 15 :
                setRecommend((Recommend) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in the model is observed, so later edits to it need another setRecommend call.
        return false;
    }

    public Recommend getRecommend() {
        return mRecommend;
    }

    public void setRecommend(Recommend Recommend) {
        this.mRecommend = Recommend;
        synchronized (this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 = 1, so the next pass runs the binding
            // body.
            mDirtyFlags |= 0x1L;
        }
        // Uses the id that setVariable matches.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a set made during the pass leaves a bit
            // behind for a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendDescribe = null;
        java.lang.String recommendLogo = null;
        Recommend recommend = mRecommend;

        if ((dirtyFlags & 0x3L) != 0) {
            // For a null model both values stay null and are still passed on below.
            if (recommend != null) {
                recommendLogo = recommend.getLogo();
                recommendDescribe = recommend.getDescribe();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter.loadImage(this.itemRadioImageIv, recommendLogo);
            // The describe text goes to the view held as itemRadioStateIv, not to either id-mapped
            // TextView.
            TextViewBindingAdapter.setText(this.itemRadioStateIv, recommendDescribe);
        }
    }
    // Inflating
    public static ItemRecommendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRecommendListBinding)DataBindingUtil.inflate(inflater, 2130903098, root, attachToRoot, bindingComponent);
    }
    public static ItemRecommendListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates through bind.
        return bind(inflater.inflate(2130903098, null, false), bindingComponent);
    }
    public static ItemRecommendListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, or is null, causes a RuntimeException.
        if (!"layout/item_recommend_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendListBinding(bindingComponent, view);
    }
}
