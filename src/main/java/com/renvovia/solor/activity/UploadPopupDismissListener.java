/*
 * Dismisses the upload screen's photo popup and clears its layout's animation, the same as
 * UploadPopupCloseListener.
 */
package com.renvovia.solor.activity;

import android.view.View;

/**
 * 关闭上传方案弹出框操作事件
 */
class UploadPopupDismissListener implements View.OnClickListener {
    final UpLoadCaseActivity activity;

    UploadPopupDismissListener(UpLoadCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPopup.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
