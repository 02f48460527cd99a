/*
 * Reads the stored index under key "time", 0 when unset, and gives it to TimeAdapter. A tap stores
 * the tapped position under the same key, returns it with RESULT_OK and finishes. The player bar's
 * service is bound at setup and unbound in onDestroy.
 */
package com.quarero.tinbeiparcel.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.base.BaseDataBindingActivity;
import com.quarero.tinbeiparcel.base.adapter.TimeAdapter;
import com.quarero.tinbeiparcel.databinding.ActivityTimedshutdownBinding;
import com.quarero.tinbeiparcel.preference.time.TimeSettings;

/**
 * 定时关闭: lists R.array.time_list, marks the stored choice and returns a new one as extra "time".
 */
public class TimedShutdownActivity extends BaseDataBindingActivity<ActivityTimedshutdownBinding> {

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_timedshutdown;
    }

    @Override
    protected void initWidget() {
        mDataBinding.titleBar.setTitleTextView(R.string.timed_shutdown);
        mDataBinding.titleBar.setLeftImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // TimeSettings.get returns an Object, so the stored value is cast to Integer; the default
        // 0 is used when nothing is stored.
        int index = (Integer) TimeSettings.get(this, "time", 0);
        mDataBinding.listview.setAdapter(new TimeAdapter(this, index));
        mDataBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before returning, so reopening the screen marks this choice even if the
                // caller ignores the result.
                TimeSettings.put(TimedShutdownActivity.this, "time", position);
                // The extra is the list position, the same value that was just stored.
                setResult(RESULT_OK, new Intent().putExtra("time", position));
                finish();
            }
        });
        // Paired with unbindService in onDestroy.
        mDataBinding.playerBar.bindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.playerBar.unbindService();
    }
}
