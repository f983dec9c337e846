/*
 * Closes the vote screen's pop popup and clears the animation on ll_popup.
 */
package com.renvovia.solor.activity;

import android.view.View;

class VotePopupCloseListener implements View.OnClickListener {
    final VoteActivity activity;

    VotePopupCloseListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
        activity.ll_popup.clearAnimation();
    }
}
