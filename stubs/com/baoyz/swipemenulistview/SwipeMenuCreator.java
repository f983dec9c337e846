// Working replacement for SwipeMenuListView's menu creator: fills the menu of one row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
