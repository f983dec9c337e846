/*
 * Fills each case row from the adapter's own list, reusing a recycled row view when one is given.
 * Tapping a row opens the case at that position through the activity.
 */
package com.renvovia.solor.activity;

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

class CaseListAdapter extends BaseListAdapter<CaseInforPartModel> {
	final AllCaseActivity activity;

	public CaseListAdapter(AllCaseActivity activity, List list, Context context) {
		super(list, context);
		this.activity = activity;

	}

	/**
	 * These fields are overwritten on every getView call and hold only the last bound row's views.
	 */
	private ImageView imageView;
	private TextView titleView;
	private TextView noteView;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			view = View.inflate(context, R.layout.posted_wl, null);
		}
		// Views are looked up again even for recycled rows, because no holder is kept in the tag.
		titleView = (TextView) view.findViewById(R.id.community_title);
		noteView = (TextView) view.findViewById(R.id.community_content);
		imageView = (ImageView) view.findViewById(R.id.case_image);

		titleView.setText(list.get(position).CaseTitle);
		noteView.setText(list.get(position).Note);
		if(! StringUtils.isEmpty(list.get(position).ImageUrl)){
			IVUtils.setPicture(imageView, list.get(position).ImageUrl);
		}

		// A new listener replaces the one from the row's earlier position, so a tap opens the case
		// now shown.
		view.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				 activity.openCase(position);

			}

		});

		return view;
	}

}
