/*
 * Puts the seller header bitmap, delivered as msg.obj, into the list's header view with
 * centre-crop scaling; it runs on the looper thread of the handler it is attached to.
 */
package com.renvovia.solor.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class HeaderImageCallback implements Handler.Callback {
    final ServerDetailActivity activity;

    HeaderImageCallback(ServerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 100 is the message code that SellerHeaderImageLoader sends.
        if(msg.what==100){
            activity.listView.getHeaderView().setImageBitmap((Bitmap) msg.obj);
            activity.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);     
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }

}
