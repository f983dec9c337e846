/*
 * Builds the swipe menu for each conversation row: a single delete-conversation item, 68 dp wide,
 * with a white size-18 title on a red background.
 */
package com.renvovia.solor.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.solor.tool.DensityUtils;

class SwipeMenuCreatorListener implements SwipeMenuCreator {
	final MessageManagerFragment fragment;

	SwipeMenuCreatorListener(MessageManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void create(SwipeMenu menu) {
		int width = DensityUtils.dip2px(fragment.context, 68);
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				fragment.context);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(width);
		deleteItem.setTitle("删除会话");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		// As the only item it sits at index 0, the one index SwipeMenuItemClickListener acts on.
		menu.addMenuItem(deleteItem);
	}
}
