/*
 * Binds case rows for SolorDetailPage, showing each case's title, note and image, and gives each
 * row a click listener that opens that case's detail.
 */
package com.renvovia.solor.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.CaseInforPartModel;

import java.util.List;

/**
 * The text and icon views are also stored on the page and are overwritten by whichever row was
 * bound last.
 */
class CaseAdapter extends BaseListAdapter<CaseInforPartModel> {
	final SolorDetailPage owner;

	public CaseAdapter(SolorDetailPage owner,
			List<CaseInforPartModel> list, Context context) {
		super(list, context);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; a layout is inflated only when convertView is null.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_case, null);
		}
		owner.caseTitleView = (TextView) convertView.findViewById(R.id.tv_title);
		owner.caseNoteView = (TextView) convertView.findViewById(R.id.tv_note);
		owner.caseImageView = (ImageView) convertView.findViewById(R.id.case_image);
		owner.caseTitleView.setText(list.get(position).CaseTitle);
		owner.caseNoteView.setText(list.get(position).Note);
		// With an empty image URL the image view is left untouched, so a recycled row can still
		// show the previous case's picture.
		if (!StringUtils.isEmpty(list.get(position).ImageUrl)) {
			IVUtils.setPicture(owner.caseImageView, list.get(position).ImageUrl);
		}
		// A new listener is attached on every bind, replacing the one set for the row's earlier
		// position.
		convertView.setOnClickListener(new CaseItemClickListener(this, position));
		return convertView;
	}
}
