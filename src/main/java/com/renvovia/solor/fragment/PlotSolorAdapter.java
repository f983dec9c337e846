/*
 * Binds pushed Solor accounts for PlanFragment02 into the shared business-list row. It fills name,
 * category, A2Name, sign note, fan count and picture. A click on a row opens SolorDetailActivity
 * for the account's AccountSN.
 */
package com.renvovia.solor.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.SolorDetailActivity;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.PlotPushListViewModel.PlotPushSolorPartModel;

import java.util.List;

public class PlotSolorAdapter extends
	BaseListAdapter<PlotPushSolorPartModel> {
	
	final PlanFragment02 fragment;
	public PlotSolorAdapter(PlanFragment02 fragment,List list , Context context){
		super(list,context);
		this.fragment=fragment;
	}
	
	/**
	 * These fields track only the row bound most recently. getView looks each view up again in the
	 * row it binds, so a recycled row shows its new account.
	 */
	private ImageView imageView;
	private TextView aliasView; // 名称
	private TextView categoryView; // 标签
	private TextView subtitleView;
	private TextView signView;
	private TextView fansView;// 粉丝数
	private TextView fansLabel;// 粉丝文字标签
	
	final void openDetail(int position){
		Intent intent = new Intent(context, SolorDetailActivity.class);
		intent.putExtra("accountSN", list.get(position).AccountSN);
		context.startActivity(intent);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_businesslist, null);
		}
		imageView = (ImageView) view.findViewById(R.id.item_businessImg);
		aliasView = (TextView) view.findViewById(R.id.itemTitleTxt);
		signView = (TextView) view.findViewById(R.id.itemSummary);
		// This layout's newbadge view is reused here to show A2Name.
		subtitleView = (TextView) view.findViewById(R.id.newbadge);
		categoryView = (TextView) view.findViewById(R.id.tiemType);
		fansLabel = (TextView) view.findViewById(R.id.itemfans);
		fansView = (TextView) view.findViewById(R.id.fansCount);
		// Fan count and label are made visible on every bind. FansAmt + "" turns the count into
		// text, so 120 becomes "120".
		fansView.setVisibility(View.VISIBLE);
		fansLabel.setVisibility(View.VISIBLE);
		fansView.setText(list.get(position).FansAmt
				+ "");
		aliasView.setText(list.get(position).AliasName);
		categoryView.setText(list.get(position).CateXName);
		subtitleView.setText(list.get(position).A2Name);
		signView.setText(list.get(position).SignNote);
		// Loads the picture with IVUtils.setBitMap and the context, unlike the setPicture call in
		// the other row adapters.
		IVUtils.setBitMap(imageView, list.get(position).ImageUrl , context);
		view.setOnClickListener(new SolorItemClickListener(this,position));
		return view;

	}
}
