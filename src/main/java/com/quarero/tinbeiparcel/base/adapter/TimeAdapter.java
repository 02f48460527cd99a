/*
 * List adapter that shows the entries of the time_list string array, one row per entry. Each row
 * has a text label and an icon that switches between pressed and unpressed images. Selection lives
 * in the public map, keyed by row position, and starts with the constructor's index. getView
 * paints the icon from whether that position is a key.
 */
package com.quarero.tinbeiparcel.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间段设置 Adapter
 */
public class TimeAdapter extends BaseAdapter {

	public List<String> ringList; 			// 界面上显示的列表数据

	private Context mContext; 				// 上下文对象
	/**
	 * Only the presence of a key is checked when drawing, not its Boolean value, so removing a key
	 * deselects a row but putting false does not.
	 */
	public Map<Integer, Boolean> map = new HashMap<Integer, Boolean>(); // 记录选中的条目
	public int index;
	public boolean firstItemState = true;

	public TimeAdapter(Context context, int index) {
		mContext = context;
		this.index = index;
		map.put(index, true);

		String[] data = mContext.getResources().getStringArray(
				R.array.time_list);
		ringList = new ArrayList<String>();
		for (int i = 0; i < data.length; i++) {
			ringList.add(data[i]);
		}

	}

	@Override
	public int getCount() {
		return ringList.size();
	}

	@Override
	public String getItem(int i) {
		return ringList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as its id.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_time_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The icon is set on every bind, including recycled rows, so a reused view never keeps
		// another row's selection image.
		viewHolder.iv
				.setBackgroundResource(map.get(i) == null ? R.drawable.time_unpress
						: R.drawable.time_press);
		viewHolder.tv.setText(ringList.get(i));
		return convertView;
	}

	public static class ViewHolder {
		public TextView tv;
		public ImageView iv;

		public ViewHolder(View rootView) {
			tv = (TextView) rootView.findViewById(R.id.time_tv);
			iv = (ImageView) rootView.findViewById(R.id.time_iv);

		}
	}
}
