/*
 * Binds the activity_home layout. Only the banner ImageView depends on a variable, the image
 * string; the other six views are captured by id and exposed as public fields for the activity to
 * wire up. setImage marks dirty bit 1 and requests a rebind. executeBindings takes and clears the
 * flags under a lock and then hands the string to bindingAdapter.loadImage. Every inflate and bind
 * overload ends in the constructor, which maps the views and schedules the first full bind.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;
import com.quarero.tinbeiparcel.player.PlayerBar;
import com.quarero.tinbeiparcel.view.TopTitleBar;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshLayout;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullableScrollView;

/**
 * Binding for the home screen; only the banner is bound, from the image variable.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the six unbound view ids to slots 2 through 7; slots 0 and 1 hold the root and the
     * banner, which carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView albumRecyclerView;
    public final ImageView bannerIv;
    public final PullToRefreshLayout homePullToRefreshView;
    public final PullableScrollView homeScrollview;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a changed image and bit 2 a full invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;
    public final PlayerBar playerBar;
    public final ImageView settingIv;
    public final TopTitleBar titleBar;
    private String mImage;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.setting_iv, 3);
        sViewsWithIds.put(R.id.home_pull_to_refresh_view, 4);
        sViewsWithIds.put(R.id.home_scrollview, 5);
        sViewsWithIds.put(R.id.album_recycler_view, 6);
        sViewsWithIds.put(R.id.player_bar, 7);
    }

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots: the root at 0, the banner at 1 and the id-mapped views at 2 to 7,
        // matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.albumRecyclerView = (RecyclerView) bindings[6];
        this.bannerIv = (ImageView) bindings[1];
        // Removes the binding tag now that the banner is captured.
        this.bannerIv.setTag(null);
        this.homePullToRefreshView = (PullToRefreshLayout) bindings[4];
        this.homeScrollview = (PullableScrollView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerBar = (PlayerBar) bindings[7];
        this.settingIv = (ImageView) bindings[3];
        this.titleBar = (TopTitleBar) bindings[2];
        setRootTag(root);
        // Schedules the first bind, so the banner is handed the image even though it is still
        // null.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 alone is enough for executeBindings to reload the banner.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one synchronized block means an image set mid-bind leaves
            // bit 1 set and gets its own pass.
            this.mDirtyFlags = 0;
        }
        String image = this.mImage;
        // Example: after setImage the flags are 1, 1 & 3 = 1, so the banner loads; with the flags
        // at 0, nothing is loaded.
        if ((dirtyFlags & 3) != 0) {
            bindingAdapter.loadImage(this.bannerIv, image);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // A value that is not a String makes this cast throw.
                setImage((String) variable);
                return true;
            default:
                // Any id other than 4 is reported as not handled.
                return false;
        }
    }

    public void setImage(String Image) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mImage = Image;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Same id that setVariable accepts for the image.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public String getImage() {
        return this.mImage;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so no field change causes a rebind.
        return false;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind through the root's tag.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the activity_home binding tag raises a RuntimeException instead of being
        // bound.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
