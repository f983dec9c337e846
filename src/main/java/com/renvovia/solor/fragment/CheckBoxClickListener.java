/*
 * Handles a click on a vote option check box in PlanFragment01 by showing the vote button. In
 * single-choice mode it also clears the other boxes in the container.
 */
package com.renvovia.solor.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class CheckBoxClickListener implements OnClickListener {
	final PlanFragment01 fragment;
	
	CheckBoxClickListener(PlanFragment01 fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.voteButton.setVisibility(View.VISIBLE);
		if (fragment.singleChoice) {
			fragment.uncheckOtherBoxes(fragment.voteItemsContainer, (CheckBox) v);
		}
	}
}
