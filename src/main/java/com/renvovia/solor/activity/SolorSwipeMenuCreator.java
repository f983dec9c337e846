/*
 * Builds the two-item swipe menu for package rows, replace then delete, sharing one style through
 * createItem. This order fixes the indexes 0 and 1 that SolorMenuItemClickListener switches on.
 */
package com.renvovia.solor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.solor.tool.DensityUtils;

/**
 * 套餐婚礼人的滑动菜单：更换、删除
 */
class SolorSwipeMenuCreator implements SwipeMenuCreator {
	final MatchSolorActivity activity;

	SolorSwipeMenuCreator(MatchSolorActivity activity) {
		this.activity = activity;
	}

	private SwipeMenuItem createItem(String title, int color) {
		SwipeMenuItem item = new SwipeMenuItem(activity.context);
		item.setBackground(new ColorDrawable(color));
		// Each item is 68 dp wide, converted to pixels for the current screen by DensityUtils.
		item.setWidth(DensityUtils.dip2px(activity.context, 68));
		item.setTitle(title);
		item.setTitleSize(18);
		item.setTitleColor(Color.WHITE);
		return item;
	}

	@Override
	public void create(SwipeMenu menu) {
		menu.addMenuItem(createItem("更换", Color.rgb(0xC9, 0xC9, 0xCE)));
		menu.addMenuItem(createItem("删除", Color.rgb(0xF9, 0x3F, 0x25)));
	}
}
