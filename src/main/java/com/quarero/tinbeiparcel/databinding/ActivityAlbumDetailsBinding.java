/*
 * Binds the activity_album_details layout. The constructor maps the root's views into 11 slots and
 * keeps them as fields. mDirtyFlags records pending work: value 1 means the album changed, and
 * value 2, set by invalidateAll, means everything must be rebound. executeBindings takes and
 * clears the flags under the lock; when either bit is set, it loads the album logo into the image
 * view and the name and describe into two TextViews. Every static inflate and bind path ends in
 * bind, which checks the root's tag.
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
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.program.TopAodCategory;
import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;
import com.quarero.tinbeiparcel.player.PlayerBar;
import com.quarero.tinbeiparcel.view.TopTitleBar;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullToRefreshLayout;
import com.quarero.tinbeiparcel.view.pulltorefresh.PullableScrollView;

/**
 * Binding for the album screen: the header (logo, name, describe) is bound from the album variable.
 */
public class ActivityAlbumDetailsBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView albumRecyclerView;
    public final TextView albumTypeRecommended;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final PullableScrollView overProgramScrollview;
    public final PlayerBar playerBar;
    public final PullToRefreshLayout programPullToRefreshView;
    public final TopTitleBar titleBar;
    public final TextView tvtotal;
    private TopAodCategory mAlbum;

    static {
        // Maps each view id to its slot in the bindings array. Slots 4 to 10 are views with ids;
        // slots 0 to 3 are the views that take bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.program_pull_to_refresh_view, 5);
        sViewsWithIds.put(R.id.over_program_scrollview, 6);
        sViewsWithIds.put(R.id.album_type_recommended, 7);
        sViewsWithIds.put(R.id.tvtotal, 8);
        sViewsWithIds.put(R.id.album_recycler_view, 9);
        sViewsWithIds.put(R.id.player_bar, 10);
    }

    public ActivityAlbumDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // 11 is the number of slots, indexes 0 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.albumRecyclerView = (RecyclerView) bindings[9];
        this.albumTypeRecommended = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.overProgramScrollview = (PullableScrollView) bindings[6];
        this.playerBar = (PlayerBar) bindings[10];
        this.programPullToRefreshView = (PullToRefreshLayout) bindings[5];
        this.titleBar = (TopTitleBar) bindings[4];
        this.tvtotal = (TextView) bindings[8];
        // Stores this binding on the root view.
        setRootTag(root);
        // Schedules the first binding pass, so the views get values even before setAlbum is
        // called.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the rebind-everything bit. It passes the mask 3 check in executeBindings,
            // so the views are bound even while mAlbum is null.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setAlbum made during binding
            // sets its bit again for the next pass.
            this.mDirtyFlags = 0;
        }
        String albumLogo = null;
        String albumName = null;
        String albumDescribe = null;
        TopAodCategory album = this.mAlbum;
        // For example, flags of 1 after setAlbum give 1 & 3 = 1 and rebind; flags of 0 do nothing.
        if ((dirtyFlags & 3) != 0) {
            // With a null album, all three values stay null and are passed to the setters as null.
            if (album != null) {
                albumLogo = album.getAlbum_logo();
                albumName = album.getAlbum_name();
                albumDescribe = album.getAlbum_describe();
            }
            bindingAdapter.loadImage(this.mboundView1, albumLogo);
            TextViewBindingAdapter.setText(this.mboundView2, albumName);
            TextViewBindingAdapter.setText(this.mboundView3, albumDescribe);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 1 is BR.album. Any other id returns false and sets nothing.
            case 1:
                setAlbum((TopAodCategory) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAlbum(TopAodCategory Album) {
        // The field is set before the flag and requestRebind, so the scheduled pass reads the new
        // album.
        this.mAlbum = Album;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies callbacks registered for BR.album (id 1).
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public TopAodCategory getAlbum() {
        return this.mAlbum;
    }

    /**
     * No fields are observed, so changes inside the album object do not rebind; only a new
     * setAlbum call does.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityAlbumDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlbumDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_album_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityAlbumDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_album_details, null, false), bindingComponent);
    }

    public static ActivityAlbumDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check uses the same tag string that DataBinderMapper.getLayoutId maps to this
        // layout. Any other view, including one with a null tag, throws a RuntimeException that
        // names the tag.
        if ("layout/activity_album_details_0".equals(view.getTag())) {
            return new ActivityAlbumDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
