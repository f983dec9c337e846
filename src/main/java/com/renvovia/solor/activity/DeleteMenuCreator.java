package com.renvovia.solor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.solor.tool.DensityUtils;

/**
 * Builds the one swipe action shown on each conversation row.
 */
class DeleteMenuCreator implements SwipeMenuCreator {
	final MessageManagerActivity activity;
	DeleteMenuCreator(MessageManagerActivity activity){
	this.activity = activity;
	}
	@Override
	public void create(SwipeMenu menu) {
		// create "delete" item
		int width = DensityUtils.dip2px(activity.context, 68);
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity.context);
		// set item background
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		// set item width
		deleteItem.setWidth(width);
		// set item title
		deleteItem.setTitle("删除会话");
		// set item title fontsize
		deleteItem.setTitleSize(18);
		// set item title font color
		deleteItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(deleteItem);
	}

}
