/*
 * Deletes the swiped row when its swipe menu is tapped, passing the row position to the activity.
 */
package com.renvovia.solor.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;

class BroadcastSwipeItemListener implements OnMenuItemClickListener {
	final MyBroadcastActivity activity;

	BroadcastSwipeItemListener(MyBroadcastActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
		// The menu index is ignored, so any menu item acts as delete.
		activity.delete(position);
		// false : close the menu; true : not close the menu
		return false;
	}
}
