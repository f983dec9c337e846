/*
 * Lists the people of one category with AliasName and SignNote. A tap returns the chosen row and
 * the activity's cateSN as extras under result code 20, then finishes the activity. Callers tell
 * the two uses apart by request code: 20 from PushSolorAdapter and 1001 from
 * SolorMenuItemClickListener.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.viewmodel.SolorSearchViewModel;

import java.util.List;

/**
 * 某品类的婚礼人：点击一行把该婚礼人和品类以结果码20交回上一个页面
 */
class SolorSearchAdapter extends BaseListAdapter<SolorSearchViewModel.SolorSearchPartModel> {
	final AddOneSolorActivity activity;

	SolorSearchAdapter(AddOneSolorActivity activity, List<SolorSearchViewModel.SolorSearchPartModel> list, Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		SolorSearchViewModel.SolorSearchPartModel solor = list.get(position);
		TextViewUtils.setTextView((TextView) convertView.findViewById(android.R.id.text1), solor.AliasName);
		TextViewUtils.setTextView((TextView) convertView.findViewById(android.R.id.text2), solor.SignNote);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// position is captured when the row is bound, and the item is looked up again from
				// the same list at tap time.
				intent.putExtra("SolorSearchPartModel", list.get(position));
				intent.putExtra("CateXSN", activity.cateSN);
				activity.setResult(20, intent);
				activity.finish();
			}
		});
		return convertView;
	}
}
