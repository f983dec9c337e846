/*
 * Builds a two-line row for each main package item. The first line shows its name and price. The
 * second lists the names of its sub-items, found by scanning the whole allItems list once for each
 * row.
 */
package com.renvovia.solor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.viewmodel.StandardPackageListViewModel;

import java.util.List;

/**
 * 套餐项列表：每行一个主项（Type 1）及其价格，下面列出属于它（PID 为主项的 Number，与 EditCJ 的 id 相同）的子项
 */
public class SetmealItemAdapter extends BaseListAdapter<StandardPackageListViewModel> {

	private final List<StandardPackageListViewModel> allItems;

	public SetmealItemAdapter(List<StandardPackageListViewModel> list, Context context,
			List<StandardPackageListViewModel> allItems) {
		super(list, context);
		this.allItems = allItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		// The price is cast to int, which drops the fraction: 1999.9 shows as ¥ 1999.
		StandardPackageListViewModel item = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.TypeName + "  ¥ " + (int) item.Price);
		StringBuilder subItems = new StringBuilder();
		for (int i = 0; i < allItems.size(); i++) {
			StandardPackageListViewModel sub = allItems.get(i);
			// Type 1 items never appear as sub-items, even when their PID matches; Number is
			// turned into text so that it can be compared with the PID string.
			if (sub.Type != 1 && String.valueOf(item.Number).equals(sub.PID)) {
				subItems.append(sub.TypeName).append(" ");
			}
		}
		((TextView) convertView.findViewById(android.R.id.text2)).setText(subItems.toString().trim());
		return convertView;
	}
}
