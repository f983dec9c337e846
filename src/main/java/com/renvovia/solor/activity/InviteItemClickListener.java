/*
 * Toggles one friend's invite selection when its row is tapped, and keeps the activity's
 * checkedFlags entry, its selectedCount and the row's checkbox in step.
 */
package com.renvovia.solor.activity;

import android.view.View;
import android.widget.CheckBox;

import com.renvovia.solor.tool.PhoneUtils;

class InviteItemClickListener implements View.OnClickListener {
    final InviteAdapter adapter;
    private final CheckBox checkBox;
    /**
     * This is an index into checkedFlags, meaning the friend's place in allAmigos as InviteAdapter
     * passes it, not the row position in a filtered list.
     */
    private final int position;

    InviteItemClickListener(InviteAdapter adapter, CheckBox checkBox, int position)
    {
        super();
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        PhoneUtils.hideInputMethod(checkBox);
        if(checkBox.isChecked())
        {
            adapter.inviteActivity.checkedFlags[position] = false;
            adapter.inviteActivity.selectedCount = adapter.inviteActivity.selectedCount - 1;
            checkBox.setChecked(false);
        } else
        {
            adapter.inviteActivity.checkedFlags[position] = true;
            checkBox.setChecked(true);
            adapter.inviteActivity.selectedCount = adapter.inviteActivity.selectedCount + 1;
        }
    }
}
