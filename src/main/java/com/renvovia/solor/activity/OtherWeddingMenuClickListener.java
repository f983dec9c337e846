package com.renvovia.solor.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.solor.tool.LogUtils;

/**
 * Swipe menu handler for the wedding step list: item 0 moves a step to the top, item 1 deletes it.
 */
class OtherWeddingMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final OtherWeddingActivity activity;

    OtherWeddingMenuClickListener(OtherWeddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        int stepTop = 1;
        //置顶
        if (index == 0) {
            // When the first menu item's title reads "标记", the step is moved with StepTop 2 instead
            // of the default 1.
            if (menu.getMenuItem(0).getTitle().equals("标记")) {
                stepTop = 2;
            }
            activity.moveStepToTop(position, stepTop);
        } else if (index == 1) {
            //删除
            LogUtils.i("=====删除=======");
            activity.delete(position);
        }

        // Returning false leaves the swipe menu to close itself after the click.
        return false;
    }
}
