package com.renvovia.solor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.solor.tool.DensityUtils;

/**
 * Builds one red delete item, 68 dp wide, for each swiped row.
 */
class BroadcastSwipeMenuCreator implements SwipeMenuCreator {


	final MyBroadcastActivity activity;

	BroadcastSwipeMenuCreator(MyBroadcastActivity activity) {
		this.activity = activity;
	}
	@Override
	public void create(SwipeMenu menu) {
		// create "delete" item
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// Converts 68 dp to pixels for this screen; at density 2.0 that is 136 px.
		int width = DensityUtils.dip2px(activity, 68);
		// set item background
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
				0x3F, 0x25)));
		// set item width
		deleteItem.setWidth(width);
		// set item title
		deleteItem.setTitle("删除");
		// set item title fontsize
		deleteItem.setTitleSize(18);
		// set item title font color
		deleteItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(deleteItem);
	}
}
