/*
 * Lists the package's items by TypeName and price. A tap records the row in editIndex and opens
 * MajorActivity under request code 102 with the package id, the item's TypeName and Number, and
 * its cstandardPackageList as an array.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.viewmodel.AddStandardPackageViewModel;

import java.util.List;

/**
 * 新套餐的套餐项：点击在 MajorActivity 中选标签、填价格（请求码102，返回的价格写回这一项）
 */
class StandardPackageAdapter extends BaseListAdapter<AddStandardPackageViewModel.StandardPackageListUtil> {
	final WeddingSetmealActivity activity;

	StandardPackageAdapter(WeddingSetmealActivity activity, List<AddStandardPackageViewModel.StandardPackageListUtil> list,
			Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		TextViewUtils.setTextView((TextView) convertView.findViewById(android.R.id.text1), list.get(position).TypeName);
		TextViewUtils.setMoneyText((TextView) convertView.findViewById(android.R.id.text2), list.get(position).price);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddStandardPackageViewModel.StandardPackageListUtil item = list.get(position);
				// editIndex is stored on the activity so that the 102 result can be matched to
				// this row.
				activity.editIndex = position;
				Intent intent = new Intent(activity, MajorActivity.class);
				intent.putExtra("id", activity.setmealId);
				intent.putExtra("name", item.TypeName);
				intent.putExtra("number", item.Number);
				// A missing cstandardPackageList becomes an empty array, so MajorActivity always
				// receives an "array" extra. The Object[] travels as a Serializable, which Java
				// arrays are.
				intent.putExtra("array", item.cstandardPackageList == null ? new Object[0]
						: item.cstandardPackageList.toArray());
				activity.startActivityForResult(intent, 102);
			}
		});
		return convertView;
	}
}
