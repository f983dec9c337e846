// Working replacement for SwipeMenuListView's SwipeMenu: the items of one row's menu.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
	private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();
	private final int viewType;

	SwipeMenu(int viewType) {
		this.viewType = viewType;
	}

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public SwipeMenuItem getMenuItem(int index) {
		return menuItems.get(index);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}

	/** The adapter's item view type of the row this menu belongs to. */
	public int getViewType() {
		return viewType;
	}
}
