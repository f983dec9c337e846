/*
 * Acts on the two swipe items SolorSwipeMenuCreator adds. Their adding order fixes index 0 as
 * replace and index 1 as delete.
 */
package com.renvovia.solor.activity;

import android.content.Intent;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.solor.viewmodel.PlannerPackageListViewModel;

/**
 * 更换：从同一品类中另选一位婚礼人（请求码1001，选中后替换这一行）；删除：去掉这一行
 */
class SolorMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final MatchSolorActivity activity;

	SolorMenuItemClickListener(MatchSolorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			// The row's person is read back through the list view to learn its category.
			// replacePosition records which row the 1001 result should overwrite.
			PlannerPackageListViewModel.SolorInforPartModel solor = (PlannerPackageListViewModel.SolorInforPartModel) activity.solorListView
					.getItemAtPosition(position);
			activity.replacePosition = position;
			Intent intent = new Intent(activity, AddOneSolorActivity.class);
			intent.putExtra("CateXSN", solor.CateXSN);
			intent.putExtra("CateXName", solor.CateXName);
			activity.startActivityForResult(intent, 1001);
			break;
		case 1:
			activity.delete(position);
			break;
		default:
			break;
		}
		// Returning false lets the list close the swiped menu after the tap.
		return false;
	}
}
