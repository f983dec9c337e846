/*
 * Dismisses the image viewer's popup window on tap, doing the same as the cancel listener.
 */
package com.renvovia.solor.activity;

import android.view.View;

class PlotImageDismissClickListener implements View.OnClickListener {
    final PlotImagesDetailActivity activity;

    PlotImageDismissClickListener(PlotImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
