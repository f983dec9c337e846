/*
 * Fetches the bitmap at the view model's NaturUrl and hands it to the activity's handler in a
 * message with code 100. HeaderImageCallback checks for that code before setting the list header
 * image.
 */
package com.renvovia.solor.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.SellerDetailViewModel;

class SellerHeaderImageLoader implements Runnable {
    private final SellerDetailViewModel viewModel;
    final ServerDetailActivity activity;

    SellerHeaderImageLoader(ServerDetailActivity activity, SellerDetailViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Bitmap bitmap = IVUtils.getBitMBitmap(viewModel.NaturUrl);
        Message msg = new Message();
        msg.what = 100;
        msg.obj = bitmap;
        activity.handler.sendMessage(msg);
        
    }

}
