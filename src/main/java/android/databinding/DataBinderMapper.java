/*
 * Maps between layout ids, root-view tags, binding classes and variable names for the data-binding
 * runtime. getLayoutId turns a root view's tag string into a layout id, getDataBinder turns a
 * layout id plus its root view into the matching binding object, and convertBrIdToString turns a
 * BR variable id back into its name. The tag strings here match the ones the binding classes check
 * in bind; for example, ActivityAlbumDetailsBinding.bind accepts only
 * "layout/activity_album_details_0". InnerBrLookup must list names in the same order as the BR
 * values, because a BR value is used directly as the array index.
 */
package android.databinding;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.databinding.*;

class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 15;
    public DataBinderMapper() {
    }
    /**
     * Each case hands the root view to the layout's own static bind, which may still reject the
     * view. For example, ActivityAlbumDetailsBinding.bind throws a RuntimeException when the tag
     * is not "layout/activity_album_details_0".
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case R.layout.activity_album_details:
                    return ActivityAlbumDetailsBinding.bind(view, bindingComponent);
                case R.layout.activity_feedback:
                    return ActivityFeedbackBinding.bind(view, bindingComponent);
                case R.layout.activity_home:
                    return ActivityHomeBinding.bind(view, bindingComponent);
                case R.layout.activity_home_dialog:
                    return ActivityHomeDialogBinding.bind(view, bindingComponent);
                case R.layout.activity_launch:
                    return ActivityLaunchBinding.bind(view, bindingComponent);
                case R.layout.activity_player:
                    return ActivityPlayerBinding.bind(view, bindingComponent);
                case R.layout.activity_product:
                    return ActivityProductBinding.bind(view, bindingComponent);
                case R.layout.activity_program_list:
                    return ActivityProgramListBinding.bind(view, bindingComponent);
                case R.layout.activity_recommend:
                    return ActivityRecommendBinding.bind(view, bindingComponent);
                case R.layout.activity_setting:
                    return ActivitySettingBinding.bind(view, bindingComponent);
                case R.layout.activity_timedshutdown:
                    return ActivityTimedshutdownBinding.bind(view, bindingComponent);
                case R.layout.item_over_program:
                    return ItemOverProgramBinding.bind(view, bindingComponent);
                case R.layout.item_pickd_aod:
                    return ItemPickdAodBinding.bind(view, bindingComponent);
                case R.layout.item_player_bar:
                    return ItemPlayerBarBinding.bind(view, bindingComponent);
                case R.layout.item_program_list:
                    return ItemProgramListBinding.bind(view, bindingComponent);
                case R.layout.item_recommend_list:
                    return ItemRecommendListBinding.bind(view, bindingComponent);
                case R.layout.item_timed_list:
                    return ItemTimedListBinding.bind(view, bindingComponent);
                case R.layout.layout_player_bar:
                    return LayoutPlayerBarBinding.bind(view, bindingComponent);
        }
        // A layout id with no case here yields null rather than an exception, so callers must
        // treat null as "no binding for this layout".
        return null;
    }
    /**
     * Always returns null, so a layout cannot be bound here from an array of several root views.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }
    /**
     * Tag to layout id, for example "layout/activity_home_0" maps to R.layout.activity_home. Both
     * a null tag and an unknown tag give 0, which callers read as "not found".
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null has to be handled before
        // the switch.
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_album_details_0":
                return R.layout.activity_album_details;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_home_dialog_0":
                return R.layout.activity_home_dialog;
            case "layout/activity_launch_0":
                return R.layout.activity_launch;
            case "layout/activity_player_0":
                return R.layout.activity_player;
            case "layout/activity_product_0":
                return R.layout.activity_product;
            case "layout/activity_program_list_0":
                return R.layout.activity_program_list;
            case "layout/activity_recommend_0":
                return R.layout.activity_recommend;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_timedshutdown_0":
                return R.layout.activity_timedshutdown;
            case "layout/item_over_program_0":
                return R.layout.item_over_program;
            case "layout/item_pickd_aod_0":
                return R.layout.item_pickd_aod;
            case "layout/item_player_bar_0":
                return R.layout.item_player_bar;
            case "layout/item_program_list_0":
                return R.layout.item_program_list;
            case "layout/item_recommend_list_0":
                return R.layout.item_recommend_list;
            case "layout/item_timed_list_0":
                return R.layout.item_timed_list;
            case "layout/layout_player_bar_0":
                return R.layout.layout_player_bar;
        }
        return 0;
    }
    /**
     * The bounds check turns a negative id or an id of 18 or more (the array holds 18 names) into
     * null rather than an ArrayIndexOutOfBoundsException. For example, id 7 gives "isPlaying",
     * which matches BR.isPlaying = 7.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    private static class InnerBrLookup {
        /**
         * The index of each name is its BR value: 0 "_all", 1 "album", up to 17 "topAodCategory".
         * A new BR constant needs its name inserted at the same position, or every later lookup
         * shifts by one.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"album"
            ,"currentProgress"
            ,"hasData"
            ,"image"
            ,"imageUrl"
            ,"isFavorited"
            ,"isPlaying"
            ,"maxProgress"
            ,"name"
            ,"overProgram"
            ,"playType"
            ,"playbarItem"
            ,"programInfo"
            ,"programName"
            ,"recommend"
            ,"timedShut"
            ,"topAodCategory"
        };
    }
}
