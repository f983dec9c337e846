/*
 * Reacts to taps on the zoomable photo and ignores the tap position. The activity's barsShown
 * field is the only state read and written. It must match the bars' real visibility when the
 * screen opens, or the first tap does nothing visible.
 */
package com.renvovia.solor.activity;

import android.view.View;

import com.king.photo.zoom.PhotoViewAttacher.OnPhotoTapListener;

/**
 * Each photo tap toggles the top and bottom bars; barsShown records whether they are currently shown.
 */
class PicTapListener implements OnPhotoTapListener {
    final PicListDetailActivity activity;

    PicTapListener(PicListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (!activity.barsShown) {
            activity.topBar.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.barsShown = true;
        } else {
            // INVISIBLE rather than GONE keeps the bars' space in the layout.
            activity.topBar.setVisibility(View.INVISIBLE);
            activity.bottomBar.setVisibility(View.INVISIBLE);
            activity.barsShown = false;
        }
    }
}
