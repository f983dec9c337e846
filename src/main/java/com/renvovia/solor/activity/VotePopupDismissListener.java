/*
 * Dismisses the vote screen's pop popup and clears ll_popup's animation, the same as
 * VotePopupCloseListener.
 */
package com.renvovia.solor.activity;

import android.view.View;

class VotePopupDismissListener implements View.OnClickListener {
    final VoteActivity activity;

    VotePopupDismissListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
        activity.ll_popup.clearAnimation();
    }
}
