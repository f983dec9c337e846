package com.renvovia.solor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.solor.tool.DensityUtils;

/**
 * Builds a swipe menu for each view type: type 1 gets mark and delete, type 2 gets cancel and
 * delete.
 */
class WeddingSwipeMenuCreator implements SwipeMenuCreator {


	final OtherWeddingActivity activity;

	WeddingSwipeMenuCreator(OtherWeddingActivity activity){
		this.activity = activity;
	}

	private void createMarkMenu(SwipeMenu menu){
		SwipeMenuItem markItem = new SwipeMenuItem(activity);
		// set item background
		markItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
		// set item width
		markItem.setWidth(DensityUtils.dip2px(activity, 50));
		// set item title
		markItem.setTitle("标记");
		// set item title fontsize
		markItem.setTitleSize(18);
		// set item title font color
		markItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(markItem);

		// Delete is added after mark, so it sits to the right of mark.
		createDeleteMenu(menu);

	}
	private void createCancelMenu(SwipeMenu menu){
		SwipeMenuItem cancelItem = new SwipeMenuItem(activity);
		// set item background
		cancelItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
		// set item width
		cancelItem.setWidth(DensityUtils.dip2px(activity, 50));
		// set item title
		cancelItem.setTitle("取消");
		// set item title fontsize
		cancelItem.setTitleSize(18);
		// set item title font color
		cancelItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(cancelItem);

		// Delete is added after cancel, so it sits to the right of cancel.
		createDeleteMenu(menu);

	}
	/**
	 * Adds the red delete item, 50 dp wide, which both menus share.
	 */
	private void createDeleteMenu(SwipeMenu menu){
		// create "delete" item
		int width = DensityUtils.dip2px(activity, 50);
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		// set item background
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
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


	@Override
	public void create(SwipeMenu menu) {

		// The view type picks the menu; any type other than 1 or 2 gets an empty menu.
		int viewType = menu.getViewType();

		switch (viewType) {
		case 1:
			createMarkMenu(menu);
			break;
		case 2:
			createCancelMenu(menu);
			break;
		}
	}
}
