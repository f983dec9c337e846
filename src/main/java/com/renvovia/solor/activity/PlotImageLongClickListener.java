/*
 * A long press shows the save popup. Returning false leaves the event unconsumed, so other
 * handlers may still react.
 */
package com.renvovia.solor.activity;

import android.view.View;

class PlotImageLongClickListener implements View.OnLongClickListener {
    final PlotImagesDetailActivity activity;

    PlotImageLongClickListener(PlotImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showSavePopup();
        return false;
    }
}
