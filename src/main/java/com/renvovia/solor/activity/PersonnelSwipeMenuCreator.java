/*
 * Gives each row of the member list one swipe menu item: a red delete button with a white title. A
 * menu built here therefore has only index 0.
 */
package com.renvovia.solor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.solor.tool.DensityUtils;

class PersonnelSwipeMenuCreator implements SwipeMenuCreator {
    final PersonnelManageActivity activity;

    PersonnelSwipeMenuCreator(PersonnelManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu swipeMenu) {
        // The 68dp width is converted to pixels with the activity's display density, so the button
        // keeps the same physical width on every screen.
        int width = DensityUtils.dip2px(activity, 68.0F);
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity);
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // set item width
        deleteItem.setWidth(width);
        // set item title
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        swipeMenu.addMenuItem(deleteItem);


    }
}
