/*
 * Binds each review to the two-line system layout. The first line joins the reviewer's AliasName
 * and CreateTime with two spaces, and the second holds RevContent; both go through
 * TextViewUtils.setTextView.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.viewmodel.GetPlannerReviewsViewModel;

import java.util.List;

/**
 * 策划师的客户评价：评价人、时间和内容
 */
class ReviewAdapter extends BaseListAdapter<GetPlannerReviewsViewModel.ReviewTextForPlannerPartModel> {
	final CustomerEvaluationPlannerActivity activity;

	ReviewAdapter(CustomerEvaluationPlannerActivity activity, List<GetPlannerReviewsViewModel.ReviewTextForPlannerPartModel> list,
			Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled in full on every bind, so no text from an earlier review
		// survives into another row.
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		GetPlannerReviewsViewModel.ReviewTextForPlannerPartModel review = list.get(position);
		TextViewUtils.setTextView((TextView) convertView.findViewById(android.R.id.text1),
				review.AliasName + "  " + review.CreateTime);
		TextViewUtils.setTextView((TextView) convertView.findViewById(android.R.id.text2), review.RevContent);
		return convertView;
	}
}
