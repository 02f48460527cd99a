package com.quarero.tinbeiparcel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The code names these resources by number, so aapt must keep giving them those numbers.
 */
public class PinnedResourcesTest {

    @Test
    public void hardCodedNumbersHold() {
        int[][] pins = {
                {R.layout.activity_mobile_network, 0x7f03001f}, {R.layout.activity_program_list, 0x7f030022},
                {R.layout.activity_recommend, 0x7f030023}, {R.layout.activity_setting, 0x7f030024},
                {R.layout.activity_timedshutdown, 0x7f030025}, {R.layout.item_over_program, 0x7f030036},
                {R.layout.item_pickd_aod, 0x7f030037}, {R.layout.item_player_bar, 0x7f030038},
                {R.layout.item_program_list, 0x7f030039}, {R.layout.item_recommend_list, 0x7f03003a},
                {R.layout.item_timed_list, 0x7f03003b}, {R.layout.layout_player_bar, 0x7f03003d},
                {R.drawable.player_bar_placeholder, 0x7f020061}, {R.drawable.recording_playing, 0x7f020066},
                {R.drawable.recording_start, 0x7f020067}, {R.drawable.player_header_placeholder, 0x7f02006a},
                {R.color.onAccent, 0x7f0b004c}, {R.color.onPrimary, 0x7f0b004d},
                {R.id.title_bar, 0x7f0c0070}, {R.id.program_pull_to_refresh_view, 0x7f0c0073},
                {R.id.album_recycler_view, 0x7f0c0075}, {R.id.player_bar, 0x7f0c0076},
                {R.id.layout_show, 0x7f0c0097}, {R.id.image_download, 0x7f0c0099},
                {R.id.program_list_scrollview, 0x7f0c009a}, {R.id.program_list_recycler_view, 0x7f0c009b},
                {R.id.close_txt, 0x7f0c009c}, {R.id.rlayout_clear_cache, 0x7f0c009e},
                {R.id.tv_cache_size, 0x7f0c009f}, {R.id.rl_time, 0x7f0c00a0}, {R.id.tv_time, 0x7f0c00a1},
                {R.id.feedback_tv, 0x7f0c00a2}, {R.id.customer_service_tv, 0x7f0c00a3},
                {R.id.listview, 0x7f0c00a4}, {R.id.aod_item1, 0x7f0c00b8},
                {R.id.item_radio_name_iv, 0x7f0c00bc}, {R.id.item_radio_number_iv, 0x7f0c00be},
                {R.id.outpatient_check_hospital, 0x7f0c00bf}, {R.id.linear_layout_up, 0x7f0c00c0},
                {R.id.rb_light, 0x7f0c00c2}, {R.id.pull_to_refresh_image, 0x7f0c00c7},
                {R.id.pull_to_refresh_text, 0x7f0c00c8},
        };
        for (int[] pin : pins) {
            assertEquals(Integer.toHexString(pin[1]), pin[1], pin[0]);
        }
    }
}
