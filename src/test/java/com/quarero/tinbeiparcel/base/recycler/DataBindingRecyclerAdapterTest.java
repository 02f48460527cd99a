/*
 * Puts a DataBindingRecyclerAdapter of three rows, with first appearing twice, into a real
 * RecyclerView in a Robolectric activity, and checks what the click and long-click listeners
 * receive. Row views exist only after the main looper is idled. showRows idles it once, and the
 * delete test idles it again after deleting before it taps.
 */
package com.quarero.tinbeiparcel.base.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quarero.tinbeiparcel.BR;
import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rows of the album lists: a delete keeps taps on the rows that stay, and long presses. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRecyclerAdapterTest {

    private final OverProgram first = program("小星星");
    private final OverProgram second = program("两只老虎");
    /**
     * Each tap appends its position and then its item, so one tap gives two entries.
     */
    private final List<Object> tapped = new ArrayList<>();
    private DataBindingRecyclerAdapter<OverProgram> adapter;
    private RecyclerView list;

    @Before
    public void showRows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        adapter = new DataBindingRecyclerAdapter<OverProgram>(
                new ArrayList<>(Arrays.asList(first, second, first)), R.layout.item_over_program, BR.overProgram);
        adapter.setOnItemClickListener((position, item) -> tapped.addAll(Arrays.asList(position, item)));
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteRemovesItsRowAndTapsNameTheRowsThatStay() {
        // Deleting position 2 drops the second copy of first and leaves first, second. Deleting 0
        // then leaves second alone at position 0.
        adapter.delete(2);
        assertEquals(Arrays.asList(first, second), Arrays.asList(adapter.getItem(0), adapter.getItem(1)));
        adapter.delete(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The only row must report position 0 and second, so a tap reports the row's position
        // after the deletes and not the item first bound there.
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(0, second), tapped);
    }

    @Test
    public void aHandledLongPressIsConsumed() {
        // The listener returns true only for second, at position 1, and performLongClick reports
        // that result as whether the long press was handled.
        adapter.setOnLongClickListener((position, item) -> item == second);
        assertTrue(list.getChildAt(1).performLongClick());
        assertFalse(list.getChildAt(0).performLongClick());
    }

    private static OverProgram program(String name) {
        OverProgram program = new OverProgram();
        program.setProgram_name(name);
        return program;
    }
}
