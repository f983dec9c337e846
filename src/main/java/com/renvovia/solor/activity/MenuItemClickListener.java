/*
 * Handles taps on the swipe menu of the selected list. The item at index 0 asks the activity to
 * delete the tapped row, and any other index does nothing.
 */
package com.renvovia.solor.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final AddOptionalActivity activity;

	MenuItemClickListener(AddOptionalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// 删除
		if (index == 0) {
			activity.delete(position);
		}
		return false;
	}
}
