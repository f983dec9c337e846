/*
 * Opens a message screen from the message manager's type list: row 0 opens MyInviteActivity and
 * row 1 opens MyBroadcastActivity, through the activity's shared intent field.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageTypeItemClickListener implements AdapterView.OnItemClickListener {
    final MessageManagerActivity messageManagerActivity;

    MessageTypeItemClickListener(MessageManagerActivity activity)
    {
        super();
        messageManagerActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch(position)
        {
        case 0:
            messageManagerActivity.intent = new Intent(messageManagerActivity.context, MyInviteActivity.class);
            break;

        case 1:
            messageManagerActivity.intent = new Intent(messageManagerActivity.context, MyBroadcastActivity.class);
            break;

        default:
            break;
        }
        // The null check covers a tap on another row before either case has set the intent field.
        if(messageManagerActivity.intent != null)
            messageManagerActivity.context.startActivity(messageManagerActivity.intent);
    }
}
