package com.renvovia.solor.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread that created the adapter and refreshes the grid when it receives message 1.
 */
class UploadImageAdapterHandler extends Handler {
    final UploadImageAdapter adapter;

    UploadImageAdapterHandler(UploadImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // activity.photoAdapter is the one adapter of the screen, the one that owns this handler.
            adapter.activity.photoAdapter.notifyDataSetChanged();
            break;
        }
        super.handleMessage(msg);
    }

}
