/*
 * Lists the fragment's cases with title, note, like count and image, and wires each row to open,
 * pin or delete its case. Row content is read from CaseManagerFragment.cases at the row's
 * position.
 */
package com.renvovia.solor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.CaseListViewModel;

import java.util.List;

class CaseListAdapter extends
		BaseListAdapter<CaseListViewModel.CaseInforPartModel> {
	final CaseManagerFragment fragment;

	public CaseListAdapter(CaseManagerFragment fragment,
			List<CaseListViewModel.CaseInforPartModel> list, Context context) {
		super(list, context);
		this.fragment = fragment;
	}

	/**
	 * Holds the confirmation dialog most recently built by DeleteClickListener, so its Cancel and
	 * Confirm listeners can dismiss it.
	 */
	AlertDialog dialog;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated for every row, so convertView is never reused.
		View view = View.inflate(context, R.layout.item_case_vertical, null);
		// 配图
		ImageView ivCase = (ImageView) view.findViewById(R.id.iv_icon);
		// 置顶
		ImageView ivTop = (ImageView) view.findViewById(R.id.iv_top);
		// 删除
		ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
		// 标题
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		// 内容
		TextView tvContent = (TextView) view.findViewById(R.id.tv_note);
		// 点赞
		TextView tvLike = (TextView) view.findViewById(R.id.tv_like_amt);
		// An IsToped value of 2 marks a pinned case, whose title gets the pinned prefix.
		if (fragment.cases.get(position).IsToped == 2) {
			tvTitle.setText("【置顶】" + fragment.cases.get(position).CaseTitle);
		} else {
			tvTitle.setText(fragment.cases.get(position).CaseTitle);
		}
		tvLike.setText(fragment.cases.get(position).LikeAmt + "");
		tvContent.setText(fragment.cases.get(position).getNote());
		IVUtils.setPicture(ivCase, fragment.cases.get(position).ImageUrl);
		// Each bind creates new open, pin and delete listeners that capture this row's position.
		view.setOnClickListener(new CaseListItemClickListener(this, position));
		ivTop.setOnClickListener(new TopClickListener(this, position));
		ivDel.setOnClickListener(new DeleteClickListener(this, position));
		return view;
	}

}
