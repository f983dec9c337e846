package com.renvovia.solor.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: holds the rows and the context; subclasses build the row views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	/**
	 * The list is kept by reference, not copied; changes made by its owner show after
	 * notifyDataSetChanged.
	 */
	public List<T> list;
	public Context context;

	public BaseListAdapter(List<T> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids move when rows are inserted or removed.
		return position;
	}
}
