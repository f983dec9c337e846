/*
 * Closes the upload screen's photo popup and clears the animation on its layout, with no other
 * action.
 */
package com.renvovia.solor.activity;

import android.view.View;

/**
 * 关闭上传方案弹框，点击事件处理
 */
class UploadPopupCloseListener implements View.OnClickListener {
    final UpLoadCaseActivity activity;

    UploadPopupCloseListener(UpLoadCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPopup.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
