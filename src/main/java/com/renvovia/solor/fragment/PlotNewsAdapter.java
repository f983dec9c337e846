/*
 * Binds pushed news items for PlanFragment02 into the shared business-list row layout, showing
 * picture, title, type label and summary. A click on a row goes through NewsClickListener to
 * openDetail, which opens InfoDetailActivity with the item's NewsSN.
 */
package com.renvovia.solor.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.InfoDetailActivity;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.PlotPushListViewModel.PlotPushNewsPartModel;

import java.util.List;

public class PlotNewsAdapter extends
	      BaseListAdapter<PlotPushNewsPartModel> {
	
	final PlanFragment02 fragment;
	public PlotNewsAdapter(PlanFragment02 fragment ,List list , Context context){
		super(list,context);
		this.fragment=fragment;
	}
	
	/**
	 * These fields hold only the views of the row bound most recently, since getView reassigns
	 * them for each row.
	 */
	private ImageView imageView;
	private TextView titleView; // 名称
	private TextView typeView; // 标签
	private TextView summaryView; // 简介
	private TextView badgeView;// 是否新的item的小圆点

	/**
	 * The list entry is read at click time, so the position must still be inside list when the row
	 * is tapped.
	 */
	final void openDetail(int position){
		Intent intent = new Intent(context, InfoDetailActivity.class);
		intent.putExtra("newSN", list.get(position).NewsSN);
		context.startActivity(intent);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The row views are kept in adapter fields and looked up again in the row being bound, so a
		// recycled row shows its new item.
		if (view == null) {
			view = View.inflate(context, R.layout.item_businesslist, null);
		}
		imageView = (ImageView) view.findViewById(R.id.item_businessImg);
		titleView = (TextView) view.findViewById(R.id.itemTitleTxt);
		summaryView = (TextView) view.findViewById(R.id.itemSummary);
		typeView = (TextView) view.findViewById(R.id.tiemType);
		badgeView = (TextView) view.findViewById(R.id.newbadge);
		// The new-item badge is hidden on every row.
		badgeView.setVisibility(View.INVISIBLE);
		IVUtils.setPicture(imageView, list.get(position).ImageUrl);
		titleView.setText(list.get(position).NewsTitle);
		// Only types 11, 15 and 21 set a label; any other type leaves the label's existing text in
		// place.
		switch (list.get(position).NewsType) {
		case 11:
			typeView.setText("【婚礼颂精选】");
			break;
		case 15:
			typeView.setText("【每日一图】");
			break;
		case 21:
			typeView.setText("【婚礼学堂】");
			break;
		}
		summaryView.setText(list.get(position).Summary);
		// A fresh listener is attached on each bind, so the click uses this row's current
		// position.
		view.setOnClickListener(new NewsClickListener(this,position));
		return view;
	}
}
