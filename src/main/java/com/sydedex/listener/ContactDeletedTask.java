/*
 * UI-thread task posted after contacts are deleted: if the open chat's partner is among the
 * deleted usernames, it shows a long toast and closes that chat screen.
 */
package com.sydedex.listener;

import android.widget.Toast;

import com.sydedex.activity.ChatActivity;
import com.renvovia.solor.R;

import java.util.List;

class ContactDeletedTask implements Runnable {
    private final List deletedUsers;
    final ContactEventListener listener;

    ContactDeletedTask(ContactEventListener contactListener, List usernames) {
        listener = contactListener;
        deletedUsers = usernames;
    }

    public void run() {
        String deletedNotice = listener.context.getString(R.string.Delete_the_current_chat_record);
        // The null check skips all of this when no chat screen is open.
        if(ChatActivity.instance != null  && deletedUsers.contains(ChatActivity.instance.getChatUsername())){//删除的是当前聊天对象
            //关闭当前聊天窗口
            Toast.makeText(listener.context, ChatActivity.instance.getChatUsername() + deletedNotice, Toast.LENGTH_LONG).show();
            ChatActivity.instance.finish();
        }

        if("MyMessage".equals(listener.screenTag)){

        }else if("Main".equals(listener.screenTag)){

        }
    }
}
