/*
 * Opens a chat with the tapped member unless it is the signed-in user. Account type 3 gets a toast
 * instead of a chat. Other members open ChatActivity with their serial, alias name and avatar URL.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sydedex.activity.ChatActivity;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;

class PersonnelItemClickListener implements AdapterView.OnItemClickListener {
    final PersonnelManageActivity activity;

    PersonnelItemClickListener(PersonnelManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // AccountSN is turned into text with + "" so it can be compared with the stored string. If
        // nothing is stored, the null default never equals it, so every row passes this check.
        if (!(activity.amigos.get(position).AccountSN + "").equals(SharedPreferencesUtil.getString(activity, "AccountSN", null))) {
            if (activity.amigos.get(position).AccountType == 3) {
                RenvoViaApplication.showToast("商家无聊天功能");
            } else {
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("accountSN", activity.amigos.get(position).AccountSN + "");
                LogUtils.i(activity.amigos.get(position).AccountSN + "");
                intent.putExtra("aliasName", activity.amigos.get(position).AliasName);
                intent.putExtra("ImageUrl", activity.amigos.get(position).ImageUrl);
                activity.startActivity(intent);
            }
        }
    }
}
