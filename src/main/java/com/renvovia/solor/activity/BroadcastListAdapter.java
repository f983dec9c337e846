/*
 * Binds each broadcast row to the notification at the same position in the activity's notifies
 * list, filling title, subtitle, a two-line time and an image loaded through IVUtils. Every call
 * inflates a fresh row and holder, so the convertView passed in is never reused.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.MsgNotifyListViewModel;

import java.util.List;

class BroadcastListAdapter extends BaseListAdapter<MsgNotifyListViewModel.MsgNotifyPartModel> {
	final MyBroadcastActivity activity;

	public BroadcastListAdapter(MyBroadcastActivity activity, List list, Context context) {
	    super(list, context);
		this.activity = activity;
	}

	/**
	 * Holds only the holder of the row bound last, because each getView call replaces it.
	 */
	private BroadcastViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = new BroadcastViewHolder(activity);
		convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_new, null);

		holder.titleView = (TextView) convertView.findViewById(R.id.notify_title);

		holder.subtitleView = (TextView) convertView.findViewById(R.id.notify_content);
		holder.timeView = (TextView) convertView.findViewById(R.id.dateText);
		holder.imageView = (ImageView) convertView.findViewById(R.id.notify_image);
		convertView.setTag(holder);

		// 赋值
		holder.titleView.setText(activity.notifies.get(position).NotifyTitle);
		// Rows read from activity.notifies, not the adapter's list, so the two must line up by
		// position.
		holder.subtitleView.setText(activity.notifies.get(position).SubTitle);

		// CreateTime must be non-null, or the split below throws.
		String time = activity.notifies.get(position).CreateTime;
		String[] times = time.split(" ");
		// split never returns null, so the length decides. "day time" shows day, a blank line,
		// then time, and any parts after the second are dropped. Text with no space is shown
		// unchanged.
		if (times != null && times.length > 1) {
			holder.timeView.setText(times[0] + "\n\n" + times[1]);
		} else {
			holder.timeView.setText(activity.notifies.get(position).CreateTime);
		}

		IVUtils.setPicture(holder.imageView, activity.notifies.get(position).ImageUrl);

		return convertView;
	}

}
