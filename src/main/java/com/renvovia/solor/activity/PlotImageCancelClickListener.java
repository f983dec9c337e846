/*
 * Dismisses the image viewer's popup window when tapped, without saving anything.
 */
package com.renvovia.solor.activity;

import android.view.View;

class PlotImageCancelClickListener implements View.OnClickListener {
    final PlotImagesDetailActivity activity;

    PlotImageCancelClickListener(PlotImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
