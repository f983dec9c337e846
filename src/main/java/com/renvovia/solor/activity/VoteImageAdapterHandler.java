package com.renvovia.solor.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the adapter's creating thread and refreshes the grid when it receives message 1.
 */
class VoteImageAdapterHandler extends Handler {
    final VoteImageAdapter adapter;

    VoteImageAdapterHandler(VoteImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // activity.adapter is the one adapter of the screen, the one that owns this handler.
            adapter.activity.adapter.notifyDataSetChanged();
            break;
        }
        super.handleMessage(msg);
    }

}
