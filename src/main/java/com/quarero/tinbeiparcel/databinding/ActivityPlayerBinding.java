/*
 * Binds the player screen to five inputs. The program info fills the title texts, the blurred and
 * plain background images and the album title. The play type sets the tint colour, whether the
 * seekbar is enabled, and whether the time labels show "--:--". The playing flag chooses the pause
 * or start drawable, and the two progress values drive the seekbar and the formatted times. Each
 * setter sets its own dirty bit: 0x1 current progress, 0x2 max, 0x8 program, 0x10 play type, 0x20
 * playing, plus 0x40 from invalidateAll. executeBindings derives extra bits from the branch each
 * condition takes and uses them to skip work that is not needed, such as formatting times that
 * would be replaced by "--:--".
 */
package com.quarero.tinbeiparcel.databinding;

import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.base.dataBinding.bindingAdapter;
import com.quarero.tinbeiparcel.base.utils.DateUtil;

public class ActivityPlayerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 22 are looked up by view id. The lower slots are views that have expressions and
     * are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageBottomBgIv;
    public final ImageView imageTopBgIv;
    public final ImageView imageviewPlay;
    public final ImageView lastIv;
    public final LinearLayout layoutLuck;
    public final LinearLayout layoutPaly;
    public final RelativeLayout layoutTime;
    public final RelativeLayout layoutTitle;
    public final RelativeLayout layoutTop;
    /**
     * Starts at -1 so a pass is pending before the first bind. The input bits are listed in the
     * overview, and bits from 0x80 upward exist only inside executeBindings.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    private final ImageView mboundView12;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    public final ImageView nextIv;
    public final ImageView playIv;
    public final RelativeLayout playRleative;
    public final ImageView programListBtn;
    public final RelativeLayout relative;
    public final SeekBar seekbar;
    public final ImageView topTitleBarLeftIv;
    public final TextView topTitleBarTv;

    static {
        sViewsWithIds.put(R.id.layout_title, 14);
        sViewsWithIds.put(R.id.layout_top, 15);
        sViewsWithIds.put(R.id.top_title_bar_left_iv, 16);
        sViewsWithIds.put(R.id.layout_time, 17);
        sViewsWithIds.put(R.id.layout_luck, 18);
        sViewsWithIds.put(R.id.layout_paly, 19);
        sViewsWithIds.put(R.id.playRleative, 20);
        sViewsWithIds.put(R.id.relative, 21);
        sViewsWithIds.put(R.id.imageview_play, 22);
    }

    private int mCurrentProgress;
    private int mPlayType;
    private int mMaxProgress;
    private OverProgram mProgramInfo;
    private boolean mIsPlaying;
    
    public ActivityPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots, 0 to 22. Each cast below must match the layout's view type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.imageBottomBgIv = (ImageView) bindings[3];
        this.imageBottomBgIv.setTag(null);
        this.imageTopBgIv = (ImageView) bindings[1];
        this.imageTopBgIv.setTag(null);
        this.imageviewPlay = (ImageView) bindings[22];
        this.lastIv = (ImageView) bindings[9];
        this.lastIv.setTag(null);
        this.layoutLuck = (LinearLayout) bindings[18];
        this.layoutPaly = (LinearLayout) bindings[19];
        this.layoutTime = (RelativeLayout) bindings[17];
        this.layoutTitle = (RelativeLayout) bindings[14];
        this.layoutTop = (RelativeLayout) bindings[15];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nextIv = (ImageView) bindings[11];
        this.nextIv.setTag(null);
        this.playIv = (ImageView) bindings[10];
        this.playIv.setTag(null);
        this.playRleative = (RelativeLayout) bindings[20];
        this.programListBtn = (ImageView) bindings[8];
        this.programListBtn.setTag(null);
        this.relative = (RelativeLayout) bindings[21];
        this.seekbar = (SeekBar) bindings[13];
        this.seekbar.setTag(null);
        this.topTitleBarLeftIv = (ImageView) bindings[16];
        this.topTitleBarTv = (TextView) bindings[2];
        this.topTitleBarTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise a RuntimeException is thrown before any
        // view casts run.
        if (!"layout/activity_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerBinding(bindingComponent, view);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_player, null, false), bindingComponent);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_player,
                root, attachToRoot, bindingComponent);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that setter calls during the view updates leave
        // bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The derived locals keep their null, false or 0 defaults unless their mask matches. Each
        // view update below is gated by the same mask as the values it reads, so it only uses
        // values that were computed in this pass.
        String currentPlayTimeString = null;
        int currentProgress = mCurrentProgress;
        int maxProgress = mMaxProgress;
        String totalTimeString = null;
        String currentTimeFromMS = null;
        String totalTimeFromMS = null;
        java.lang.String programInfoAlbumName = null;
        boolean playTypeOne = false;
        int tintColor = 0;
        OverProgram programInfo = mProgramInfo;
        int playType = mPlayType;
        Drawable playDrawable = null;
        boolean isPlaying = mIsPlaying;
        java.lang.String programLogoUrl = null;
        java.lang.String programName = null;
        java.lang.String programDescription = null;
        boolean playTypeTwo = false;
        // Mask 0x48 is the program bit or a full refresh. With a null programInfo all four strings
        // stay null, so the texts are set to null and the image loaders receive a null URL.
        if ((dirtyFlags & 0x48L) != 0) {
            if (programInfo != null) {
                // read programInfo.album_name
                programInfoAlbumName = programInfo.getAlbum_name();
                // read programInfo.program_logo
                programLogoUrl = programInfo.getProgram_logo();
                // read programInfo.program_name
                programName = programInfo.getProgram_name();
                // read programInfo.program_describe
                programDescription = programInfo.getProgram_describe();
            }
        }
        // Mask 0x53 covers every input to the tint and to the time labels: current progress, max,
        // play type and full refresh.
        if ((dirtyFlags & 0x53L) != 0) {

            // The tint and seekbar state depend only on the play type. Play type 2 gets the
            // onPrimary colour, and every other value gets onAccent.
            if ((dirtyFlags & 0x50L) != 0) {
                // read playType == 2
                playTypeTwo = (playType) == (2);

                if((dirtyFlags & 0x50L) != 0) {
                    if(playTypeTwo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read playType == 2 ? onPrimary : onAccent
                    tintColor = playTypeTwo? getColorFromResource(getRoot(), R.color.onPrimary): getColorFromResource(getRoot(), R.color.onAccent);
            }
            // read playType == 1

            playTypeOne = (playType) == (1);

            // Bit 0x80 is added only when the play type is not 1 and the current-time label needs
            // updating. It gates the formatting below. For example, with play type 1 it is never
            // set, so the current time is not formatted and the label shows "--:--".
            if((dirtyFlags & 0x51L) != 0) {
                if(playTypeOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Works the same way for the total time: bit 0x2000 is added only for a play type
            // other than 1 with a max, play type or refresh change, and it gates formatting of
            // maxProgress.
            if((dirtyFlags & 0x52L) != 0) {
                if(playTypeOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x60 is the playing bit or a full refresh. Only then is the play button drawable
        // looked up again.
        if ((dirtyFlags & 0x60L) != 0) {

                if((dirtyFlags & 0x60L) != 0) {
                    if(isPlaying) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read isPlaying ? pause_player : start_play
                    playDrawable = isPlaying ? getDrawableFromResource(getRoot(), R.drawable.pause_player) : getDrawableFromResource(getRoot(), R.drawable.start_play);
        }
        // Reached only through bit 0x80. For example, setCurrentProgress(65000) with play type 2
        // gives flags 0x1, matches 0x51, sets 0x80, and passes 65000 to DateUtil.getTimeFromMS.
        if ((dirtyFlags & 0x80L) != 0) {



                // read DateUtil.getTimeFromMS(currentProgress)
                currentTimeFromMS = DateUtil.getTimeFromMS(currentProgress);
        }
        if ((dirtyFlags & 0x2000L) != 0) {



                // read DateUtil.getTimeFromMS(maxProgress)
                totalTimeFromMS = DateUtil.getTimeFromMS(maxProgress);
        }
        // Play type 1 replaces the current time with "--:--". Otherwise the formatted value is
        // used, which was computed because 0x80 was set under the same condition.
        if ((dirtyFlags & 0x51L) != 0) {
            // read playType == 1 ? "--:--" : current time
            currentPlayTimeString = playTypeOne ? "--:--" : currentTimeFromMS;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // read playType == 1 ? "--:--" : total time
            totalTimeString = playTypeOne ? "--:--" : totalTimeFromMS;
        }
        // Both background images are driven by the program logo: the bottom one is loaded blurred
        // and the top one with a fallback drawable.
        if ((dirtyFlags & 0x48L) != 0) {
            bindingAdapter.loadBlurImage(this.imageBottomBgIv, programLogoUrl, true);
            bindingAdapter.loadImageWithDefault(this.imageTopBgIv, programLogoUrl, getDrawableFromResource(getRoot(), 2130837610));
            TextViewBindingAdapter.setText(this.mboundView6, programName);
            TextViewBindingAdapter.setText(this.mboundView7, programDescription);
            TextViewBindingAdapter.setText(this.topTitleBarTv, programInfoAlbumName);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // setImageTintList exists only from API 21. On older devices the four icons keep
                // their own colours, but the seekbar enabled state below is still applied.
                if (getBuildSdkInt() >= 21) {
                    this.lastIv.setImageTintList(Converters.convertColorToColorStateList(tintColor));
                    this.mboundView12.setImageTintList(Converters.convertColorToColorStateList(tintColor));
                    this.nextIv.setImageTintList(Converters.convertColorToColorStateList(tintColor));
                    this.programListBtn.setImageTintList(Converters.convertColorToColorStateList(tintColor));
                }
                // The seekbar can be dragged only for play type 2. Types 1, 0 or any other value
                // disable it.
                this.seekbar.setEnabled(playTypeTwo);
        }
        if ((dirtyFlags & 0x51L) != 0) {


            TextViewBindingAdapter.setText(this.mboundView4, currentPlayTimeString);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, totalTimeString);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.playIv, playDrawable);
        }
        // setMax runs before setProgress. On a full refresh, where both masks match, the progress
        // is then set against the new maximum rather than being clamped to the old one.
        if ((dirtyFlags & 0x42L) != 0) {

            this.seekbar.setMax(maxProgress);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekbar, currentProgress);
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
                // Bit 0x40 is included in every input mask that executeBindings tests (0x41, 0x42,
                // 0x48, 0x50, 0x51, 0x52, 0x53, 0x60), so a full refresh updates every bound view.
                mDirtyFlags = 0x40L;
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
        // Ids 2, 7, 8, 11 and 13 map to current progress, playing, max, play type and program. Id
        // 6 returns true but changes nothing. The primitive casts unbox, so a null for an int or
        // boolean variable throws NullPointerException.
        if (2 == variableId) {
            setCurrentProgress((int) variable);
        }
        else if (6 == variableId) {
            // isFavorited is accepted but not bound to any view
        }
        else if (7 == variableId) {
            setIsPlaying((boolean) variable);
        }
        else if (8 == variableId) {
            setMaxProgress((int) variable);
        }
        else if (11 == variableId) {
            setPlayType((int) variable);
        }
        else if (13 == variableId) {
            setProgramInfo((OverProgram) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing stores this value, so getIsFavorited returns false whatever was passed here.
     */
    public void setIsFavorited(boolean IsFavorited) {
    }
    public boolean getIsFavorited() {
        return false;
    }
    /**
     * Sets bit 0x1, which matches masks 0x41 (seekbar progress) and 0x51 (current-time label).
     */
    public void setCurrentProgress(int CurrentProgress) {
        this.mCurrentProgress = CurrentProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public int getCurrentProgress() {
        return mCurrentProgress;
    }
    /**
     * Sets bit 0x10, which matches 0x50, 0x51, 0x52 and 0x53. One play-type change therefore
     * re-tints the icons, updates the seekbar state and refreshes both time labels.
     */
    public void setPlayType(int PlayType) {
        this.mPlayType = PlayType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public int getPlayType() {
        return mPlayType;
    }
    /**
     * Sets bit 0x2, which matches mask 0x42 for the seekbar maximum and mask 0x52 for the
     * total-time label.
     */
    public void setMaxProgress(int MaxProgress) {
        this.mMaxProgress = MaxProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public int getMaxProgress() {
        return mMaxProgress;
    }
    /**
     * Sets bit 0x8, which only mask 0x48 includes, so the program texts and images are refreshed
     * together and nothing else is touched.
     */
    public void setProgramInfo(OverProgram ProgramInfo) {
        this.mProgramInfo = ProgramInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public OverProgram getProgramInfo() {
        return mProgramInfo;
    }
    /**
     * Sets bit 0x20, which matches only mask 0x60 for the play button drawable.
     */
    public void setIsPlaying(boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public boolean getIsPlaying() {
        return mIsPlaying;
    }
}
