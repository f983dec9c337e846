/*
 * Lists the categories; each row shows the category name and the aliases of people already
 * assigned to it from the shared solors list, matched by CateXName against the row's CnName. A tap
 * opens AddOneSolorActivity for that category under request code 20. A long press hands the index
 * of the category's last match to the activity's delete.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.viewmodel.DictCateXViewModel;
import com.renvovia.solor.viewmodel.SolorPushViewModel;

import java.util.List;

/**
 * 指定婚礼人：每行一个品类和已指定的该品类婚礼人。点击添加该品类的婚礼人（结果码20），
 * 长按去掉该品类最后指定的婚礼人
 */
class PushSolorAdapter extends BaseListAdapter<DictCateXViewModel> {
	final DesignateSolorCateActivity activity;
	private final List<SolorPushViewModel.PushSolorPartModel> solors;

	PushSolorAdapter(DesignateSolorCateActivity activity, List<DictCateXViewModel> list, Context context,
			List<SolorPushViewModel.PushSolorPartModel> solors) {
		super(list, context);
		this.activity = activity;
		this.solors = solors;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Listeners are set again on every bind, so a recycled row never keeps the previous row's
		// category.
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		final DictCateXViewModel cate = list.get(position);
		StringBuilder names = new StringBuilder();
		int last = -1;
		// Example: with solors [A in X, B in Y, C in X], row X shows "A C" and last ends at 2. A
		// null list or a null CnName leaves the text empty and last at -1.
		for (int i = 0; solors != null && i < solors.size(); i++) {
			if (cate.CnName != null && cate.CnName.equals(solors.get(i).CateXName)) {
				names.append(solors.get(i).AliasName).append(" ");
				last = i;
			}
		}
		final int lastIndex = last;
		((TextView) convertView.findViewById(android.R.id.text1)).setText(cate.CnName);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(names.toString().trim());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, AddOneSolorActivity.class);
				intent.putExtra("CateXSN", cate.CateXSN);
				intent.putExtra("CateXName", cate.CnName);
				activity.startActivityForResult(intent, 20);
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (lastIndex != -1) {
					activity.delete(lastIndex);
				}
				return true;
			}
		});
		return convertView;
	}
}
