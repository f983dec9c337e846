/*
 * Builds the swipe menu shown on each row of the selected wedding-person list. It holds a single
 * delete item with a fixed background colour, a 68 dp width and a white title.
 */
package com.renvovia.solor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.solor.tool.DensityUtils;

/**
 * 已选婚礼人的滑动菜单：删除
 */
class MenuCreator implements SwipeMenuCreator {
	final AddOptionalActivity activity;

	MenuCreator(AddOptionalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity.context);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(DensityUtils.dip2px(activity.context, 68));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		// Delete is the only item added, so it sits at index 0, which is the index
		// MenuItemClickListener checks.
		menu.addMenuItem(deleteItem);
	}
}
