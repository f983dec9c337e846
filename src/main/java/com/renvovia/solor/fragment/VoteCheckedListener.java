/*
 * Updates one vote option's count label and bar width as its box is checked or cleared, previewing
 * the user's own vote.
 */
package com.renvovia.solor.fragment;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvovia.solor.tool.DensityUtils;

class VoteCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PlanFragment01 fragment;
	private final TextView countView;
	private final int position;
	private final TextView barView;

	VoteCheckedListener(PlanFragment01 fragment, TextView countView,
			int position, TextView barView) {
		this.fragment = fragment;
		this.countView = countView;
		this.position = position;
		this.barView = barView;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// 点击选项，重绘数量
		if (isChecked) {
			// Checking adds one to the stored VoteAmt and scales the bar at 1.75 dp per vote; with
			// a VoteAmt of 4 it shows 5 and an 8.75 dp bar.
			countView.setText(String.valueOf(fragment.voteInfo.Items
					.get(position).VoteAmt + 1));
			barView.setWidth(DensityUtils.dip2px(fragment.getActivity(),
					(float) ((fragment.voteInfo.Items.get(position).VoteAmt + 1) * 1.75)));
		} else {
			// Unchecking restores the stored count and width, for example 4 and 7 dp.
			countView.setText(String.valueOf(fragment.voteInfo.Items
					.get(position).VoteAmt));
			barView.setWidth(DensityUtils.dip2px(fragment.getActivity(),
					(float) (fragment.voteInfo.Items.get(position).VoteAmt * 1.75)));
		}
	}
}
