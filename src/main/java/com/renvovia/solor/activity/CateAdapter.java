/*
 * Lists the wedding staff categories of AddSolorCateActivity as plain text rows; tapping a row
 * opens AddOneSolorActivity for that category, passing its CateXSN and name.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.viewmodel.DictCateXViewModel;

import java.util.List;

/**
 * 婚礼人品类列表：点击品类打开该品类的婚礼人搜索，选中的婚礼人以结果码20返回
 */
class CateAdapter extends BaseListAdapter<DictCateXViewModel> {
	final AddSolorCateActivity activity;

	CateAdapter(AddSolorCateActivity activity, List<DictCateXViewModel> list, Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is the same single TextView of simple_list_item_1, so only its text
			// and click listener are reset.
			convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView).setText(list.get(position).CnName);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, AddOneSolorActivity.class);
				intent.putExtra("CateXSN", list.get(position).CateXSN);
				intent.putExtra("CateXName", list.get(position).CnName);
				// Request code 10 lets the activity's onActivityResult tell this search's result
				// apart from others.
				activity.startActivityForResult(intent, 10);
			}
		});
		return convertView;
	}
}
