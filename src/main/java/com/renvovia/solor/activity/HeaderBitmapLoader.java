/*
 * Loads a bitmap from the person's NaturUrl and posts it to the activity's handler as message 100.
 * PlannerHeaderHandler then sets it on the list header.
 */
package com.renvovia.solor.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.PersonDetailViewModel;

class HeaderBitmapLoader implements Runnable {
    final PlannerDataActivity activity;
    private final PersonDetailViewModel.PersonDetailPartModel personModel;

    HeaderBitmapLoader(PlannerDataActivity activity, PersonDetailViewModel.PersonDetailPartModel personModel) {
        this.activity = activity;
        this.personModel = personModel;
    }

    @Override
    public void run() {
        // This line runs on whichever thread executes the Runnable. The bitmap reaches the views
        // only through the handler message.
        Bitmap bitmap = IVUtils.getBitMBitmap(personModel.NaturUrl);
        Message message = Message.obtain();
        message.what = 100;
        message.obj = bitmap;
        activity.handler.sendMessage(message);
    }
}
