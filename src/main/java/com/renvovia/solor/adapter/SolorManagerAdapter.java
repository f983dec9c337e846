/*
 * Shows each string of the list as a one-line row and reuses recycled rows.
 */
package com.renvovia.solor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 婚礼人管理列表：套餐都在列表头中，这里只显示文字行
 */
public class SolorManagerAdapter extends BaseListAdapter<String> {

	public SolorManagerAdapter(List<String> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root view of simple_list_item_1 is a TextView, which is why the whole row can be
			// cast to TextView.
			convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView).setText(list.get(position));
		return convertView;
	}
}
