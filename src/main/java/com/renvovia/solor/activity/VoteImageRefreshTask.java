/*
 * Counts the shared Bimp.max up to the selection size, posting a code-1 refresh message to the
 * adapter's handler at each step and once more at the end. It then resets the counter to 0.
 */
package com.renvovia.solor.activity;

import android.os.Message;

import com.king.photo.util.Bimp;

/**
 * 刷新线程
 */
class VoteImageRefreshTask implements Runnable {
    final VoteImageAdapter adapter;

    VoteImageRefreshTask(VoteImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        while (true) {
            // Starting from max 0 with 2 pictures, it posts three messages: at max 1 and 2, then
            // the final one.
            if (Bimp.max == Bimp.tempSelectBitmap.size()) {
                Message message = new Message();
                message.what = 1;
                adapter.handler.sendMessage(message);
                break;
            } else {
                Bimp.max += 1;
                Message message = new Message();
                message.what = 1;
                adapter.handler.sendMessage(message);
            }
        }
        Bimp.max = 0;
    }
}
