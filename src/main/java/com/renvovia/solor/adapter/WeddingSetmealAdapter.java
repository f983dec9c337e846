/*
 * Lists package summaries as two-line rows of name and preferential price. Tapping a row opens
 * PreviewSetmealActivity with that package in the "listModel" extra.
 */
package com.renvovia.solor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.activity.PreviewSetmealActivity;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.viewmodel.StandardPackageZViewModel;

import java.util.List;

/**
 * 婚礼套餐列表：套餐名和价格，点击打开套餐预览
 */
public class WeddingSetmealAdapter extends BaseListAdapter<StandardPackageZViewModel.StandardPackageInfoViewModel> {

	public WeddingSetmealAdapter(List<StandardPackageZViewModel.StandardPackageInfoViewModel> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		TextViewUtils.setTextView((TextView) convertView.findViewById(android.R.id.text1), list.get(position).Name);
		TextViewUtils.setMoneyText((TextView) convertView.findViewById(android.R.id.text2), list.get(position).PreferentialPrice);
		// A new listener is set on every bind because rows are recycled; each one holds the
		// position it was bound for, so a reused row opens its current package.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, PreviewSetmealActivity.class);
				// The model goes in as an Intent extra, so its type must be Serializable or
				// Parcelable for this call to compile.
				intent.putExtra("listModel", list.get(position));
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
