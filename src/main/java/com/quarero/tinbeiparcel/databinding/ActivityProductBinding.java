/*
 * Gives callers typed references to the product screen's title bar and text view, which they
 * configure directly. No variables are declared, so a binding pass has nothing to push into views
 * and only clears the dirty flags. Both bind and inflate end in the constructor after the
 * layout-tag check, and the constructor marks the binding dirty once.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.view.TopTitleBar;

public class ActivityProductBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are looked up by view id. The root at slot 0 is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 means hasPendingBindings is true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final TopTitleBar myAboutTitleBar;
    public final TextView txtAbout;

    static {
        sViewsWithIds.put(R.id.my_about_title_bar, 1);
        sViewsWithIds.put(R.id.txt_about, 2);
    }

    
    public ActivityProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2. The title bar slot must hold a TopTitleBar in the layout, or the
        // cast fails.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAboutTitleBar = (TopTitleBar) bindings[1];
        this.txtAbout = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException before any casting.
        if (!"layout/activity_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductBinding(bindingComponent, view);
    }

    public static ActivityProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product, null, false), bindingComponent);
    }

    public static ActivityProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductBinding)DataBindingUtil.inflate(inflater, R.layout.activity_product,
                root, attachToRoot, bindingComponent);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags is the whole effect of a pass here, and it makes hasPendingBindings
        // return false.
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
                // Any nonzero value marks the binding pending, because no masks are tested.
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
        // No variables exist for this layout, so every id is refused with false.
        boolean variableSet = true;
            variableSet = false;
        return variableSet;
    }
}
