/*
 * Starts the camera through the activity's openCamera, then closes the photo popup and clears its
 * layout's animation.
 */
package com.renvovia.solor.activity;

import android.view.View;

/**
 * 拍照，点击事件处理
 */
class UploadTakePhotoListener implements View.OnClickListener {
    final UpLoadCaseActivity activity;

    UploadTakePhotoListener(UpLoadCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
        activity.photoPopup.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
