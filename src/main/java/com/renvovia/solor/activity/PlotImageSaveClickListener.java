/*
 * Downloads the image on the current pager page to a new PNG file in external storage. It then
 * closes the popup, even when starting the download threw.
 */
package com.renvovia.solor.activity;

import android.os.Environment;
import android.view.View;

import java.util.UUID;

class PlotImageSaveClickListener implements View.OnClickListener {
    final PlotImagesDetailActivity activity;

    PlotImageSaveClickListener(PlotImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The name joins the first 8 characters of a random UUID with the current time in
        // milliseconds, so repeated saves get different files.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/DCIM/HLS/plotlist/" + UUID.randomUUID().toString().substring(0, 8)
                + System.currentTimeMillis() + ".png";
        try {
            activity.downloadImage(activity.images.get(activity.viewPager.getCurrentItem())
                    .getImageUrl(), filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.popupWindow.dismiss();
    }
}
