/*
 * Receives the bitmap that HeaderBitmapLoader posts as message 100. It sets that bitmap on the
 * list view's header image, cropped to fill.
 */
package com.renvovia.solor.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class PlannerHeaderHandler implements Handler.Callback {
    final PlannerDataActivity activity;

    PlannerHeaderHandler(PlannerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 100) {
            activity.listView.getHeaderView().setImageBitmap((Bitmap) msg.obj);
            activity.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
