package com.renvovia.solor.activity;

import android.view.View;

import com.king.photo.zoom.PhotoViewAttacher.OnPhotoTapListener;

/**
 * Any tap on the photo closes the viewer.
 */
class PlotImageTapListener implements OnPhotoTapListener {
    final PlotImagesDetailActivity activity;

    PlotImageTapListener(PlotImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }
}
