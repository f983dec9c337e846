/*
 * Binds each person in the package to the two-line system layout. The first line joins AliasName
 * and CateXName with two spaces, and the second shows Cost through TextViewUtils.setMoneyText.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.viewmodel.PlannerPackageListViewModel;

import java.util.List;

/**
 * 套餐中的婚礼人：名字、品类和费用
 */
class SolorListAdapter extends BaseListAdapter<PlannerPackageListViewModel.SolorInforPartModel> {
	final MatchSolorActivity activity;

	SolorListAdapter(MatchSolorActivity activity, List<PlannerPackageListViewModel.SolorInforPartModel> list, Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view is inflated only when none is offered. Both lines are set on every bind, so a
		// recycled row shows nothing of the person it showed before.
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		PlannerPackageListViewModel.SolorInforPartModel solor = list.get(position);
		TextViewUtils.setTextView((TextView) convertView.findViewById(android.R.id.text1),
				solor.AliasName + "  " + solor.CateXName);
		TextViewUtils.setMoneyText((TextView) convertView.findViewById(android.R.id.text2), solor.Cost);
		return convertView;
	}
}
