/*
 * Opens the camera through the activity's openCamera, then dismisses the pop popup and clears
 * ll_popup's animation.
 */
package com.renvovia.solor.activity;

import android.view.View;

class VoteTakePhotoListener implements View.OnClickListener {
    final VoteActivity activity;

    VoteTakePhotoListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
        activity.pop.dismiss();
        activity.ll_popup.clearAnimation();
    }
}
