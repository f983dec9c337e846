/*
 * Handles the "choose from album" button in the upload screen's photo popup. It starts
 * AlbumActivity, then closes the popup and clears the animation on the popup layout.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

/**
 * 选择相册中图片上传方案，点击事件处理
 */
class AlbumPopupListener implements View.OnClickListener {
    final UpLoadCaseActivity activity;

    AlbumPopupListener(UpLoadCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        activity.startActivity(intent);
        activity.photoPopup.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
