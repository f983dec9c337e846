/*
 * Handles the delete entry of the member swipe menu. Only the owner (isSelf) or a screen started
 * with AccountType 4 may delete, and no one may delete their own account.
 */
package com.renvovia.solor.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.solor.RenvoViaApplication;

class PersonnelSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
    final PersonnelManageActivity activity;

    PersonnelSwipeMenuListener(PersonnelManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            if (activity.isSelf || activity.getIntent().getIntExtra("AccountType", -1) == 4) {
                // The signed-in account serial is compared with the member's serial, so this path
                // never removes the current user.
                if (RenvoViaApplication.getAccountSN() == activity.amigos.get(position).AccountSN) {
                    RenvoViaApplication.showToast("不能删除自己");
                } else {
                    activity.removeAmigo(position);
                }
            } else {
                RenvoViaApplication.showToast("你没有权限删除");
            }
        }
        return true;
    }
}
