/*
 * Binds the player bar layout's views to three variables: an image URL, a play type and a playing
 * flag. Each setter stores its value, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The URL loads
 * a blurred image into iv, the playing flag picks the play button drawable, and the play type
 * picks tint colors for the play button and recordedIv. Instances come from bind, which checks the
 * root tag, or from inflate.
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;
import com.quarero.tinbeiparcel.base.viewpager.UnScrollableViewPager;

public class LayoutPlayerBarBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for includes.
     */
    private static final IncludedLayouts sIncludes =
    null;
    /**
     * Maps ids of views that have no binding expression to their slots 4 to 7 in the bindings
     * array; slots 0 to 3 hold the root and the views found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.play_rleative, 5);
        sViewsWithIds.put(R.id.relative, 6);
        sViewsWithIds.put(R.id.imageview_play, 7);
    }
    public final ImageView imageviewPlay;
    public final ImageView iv;
    private final RelativeLayout mboundView0;
    public final ImageView playBtn;
    public final RelativeLayout playRleative;
    public final ImageView recordedIv;
    public final RelativeLayout relative;
    public final UnScrollableViewPager viewPager;
    // variables
    private String mImageUrl;
    private boolean mIsPlaying;
    private int mPlayType;

    public LayoutPlayerBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root, three tagged views and four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageviewPlay = (ImageView) bindings[7];
        this.iv = (ImageView) bindings[1];
        // Binding tags are cleared on the bound views once they are found; setRootTag then links
        // the root view to this binding.
        this.iv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playBtn = (ImageView) bindings[2];
        this.playBtn.setTag(null);
        this.playRleative = (RelativeLayout) bindings[5];
        this.recordedIv = (ImageView) bindings[3];
        this.recordedIv.setTag(null);
        this.relative = (RelativeLayout) bindings[6];
        this.viewPager = (UnScrollableViewPager) bindings[4];
        setRootTag(root);
        // Sets the 0x8 bit, which every mask in executeBindings includes, so the first pass sets
        // every bound view.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set, that is, when a setter or invalidateAll has run
     * since the last executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static LayoutPlayerBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPlayerBarBinding bind(View view,
        DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/layout_player_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPlayerBarBinding(bindingComponent, view);
    }
    public static LayoutPlayerBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPlayerBarBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(2130903101, null, false), bindingComponent);
    }
    public static LayoutPlayerBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPlayerBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutPlayerBarBinding)DataBindingUtil.inflate(inflater, 2130903101,
                    root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: 0x8 alone is enough because every
                // update mask includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Ids 5, 7 and 11 match the ids the setters pass to notifyPropertyChanged; any other id
     * returns false and changes nothing. For 7 and 11 the value is unboxed, so it must be a
     * non-null Boolean or Integer.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                setImageUrl((String) variable);
            }
            else if (7 == variableId) {
                setIsPlaying((Boolean) variable);
            }
            else if (11 == variableId) {
                setPlayType((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (0x1 URL, 0x4 playing, 0x2 play type),
     * notifies listeners and requests a rebind; the views change only when executeBindings runs.
     */
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIsPlaying(boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPlayType(int PlayType) {
        this.mPlayType = PlayType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public String getImageUrl() {
        return mImageUrl;
    }
    public boolean getIsPlaying() {
        return mIsPlaying;
    }
    public int getPlayType() {
        return mPlayType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        int playType = mPlayType;
        boolean isPlaying = mIsPlaying;
        int recordedIvTintColor = 0;
        int playBtnTintColor = 0;
        Drawable playBtnDrawable = null;

        // Mask 0xa means the play type changed or everything was invalidated. With playType 2,
        // both playBtn and recordedIv get the first color. With playType 1, playBtn gets the first
        // color and recordedIv the second. With playType 0, both get the second.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean playTypeNotZero = playType != 0;
                boolean playTypeIsTwo = playType == 2;

                if (((dirtyFlags & 0xaL) != 0)) {
                    // The bits 0x10 to 0x200 only mark the chosen branch in the local copy; they
                    // are not written back to mDirtyFlags.
                    if (playTypeNotZero) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (((dirtyFlags & 0xaL) != 0)) {
                    if (playTypeIsTwo) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                playBtnTintColor = (playTypeNotZero ? getColorFromResource(getRoot(), 2131427405) : getColorFromResource(getRoot(), 2131427404));
                recordedIvTintColor = (playTypeIsTwo ? getColorFromResource(getRoot(), 2131427405) : getColorFromResource(getRoot(), 2131427404));
        }
        // Mask 0xc means the playing flag changed or everything was invalidated; true and false
        // each pick one of two drawable resources.
        if ((dirtyFlags & 0xcL) != 0) {
                if (((dirtyFlags & 0xcL) != 0)) {
                    if (isPlaying) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                playBtnDrawable = (isPlaying ? getDrawableFromResource(getRoot(), 2130837606) : getDrawableFromResource(getRoot(), 2130837607));
        }
        // Mask 0x9 means the URL changed or everything was invalidated; iv is reloaded from the
        // current URL through bindingAdapter.loadBlurImage.
        if ((dirtyFlags & 0x9L) != 0) {
            bindingAdapter.loadBlurImage(this.iv, imageUrl, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playBtn, playBtnDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // image tint requires API 21
            if (getBuildSdkInt() >= 21) {
                this.playBtn.setImageTintList(Converters.convertColorToColorStateList(playBtnTintColor));
                this.recordedIv.setImageTintList(Converters.convertColorToColorStateList(recordedIvTintColor));
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
