/*
 * Binds pushed sellers for PlanFragment02 into the shared business-list row, showing name,
 * category, profile and picture. The picture and the whole row each get their own fresh listener
 * on every bind. Both listeners open ServerDetailActivity for the seller's AccountSN through
 * openDetail.
 */
package com.renvovia.solor.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.ServerDetailActivity;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.PlotPushListViewModel.PlotPushSellerPartModel;

import java.util.List;

public class PlotSellerAdapter extends
		BaseListAdapter<PlotPushSellerPartModel> {
	
	final PlanFragment02 fragment;
	public PlotSellerAdapter(PlanFragment02 fragment,List list, Context context) {
		super(list, context);
		this.fragment=fragment;
	}
	
	/**
	 * These fields hold only the views of the most recently bound row.
	 */
	private ImageView imageView;
	private TextView nameView; // 名称
	private TextView categoryView; // 标签
	private TextView profileView; // 简介

	/**
	 * Passes AccountSN under the key accountSN, reading the list entry when the row is clicked
	 * rather than when it is bound.
	 */
	final void openDetail(int position){
		Intent intent = new Intent(context, ServerDetailActivity.class);
		intent.putExtra("accountSN", list.get(position).AccountSN);
		context.startActivity(intent);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The row views are kept in adapter fields and looked up again in the row being bound, so a
		// recycled row shows its new seller.
		if (view == null) {
			view = View.inflate(context, R.layout.item_businesslist, null);
		}
		imageView = (ImageView) view.findViewById(R.id.item_businessImg);
		nameView = (TextView) view.findViewById(R.id.itemTitleTxt);
		profileView = (TextView) view.findViewById(R.id.itemSummary);
		categoryView = (TextView) view.findViewById(R.id.tiemType);
		nameView.setText(list.get(position).SellerName);
		categoryView.setText(list.get(position).CateXName);
		// A seller without a profile gets an empty line.
		StringUtils.filterNull(profileView, String.valueOf(list.get(position).Profile).trim());
		IVUtils.setPicture(imageView, list.get(position).ImageUrl);
		// The picture and the row each get a listener, and both open the same seller.
		imageView.setOnClickListener(new SellerImageClickListener(this,position));
		view.setOnClickListener(new SellerItemClickListener(this,position));
		return view;
	}
}
