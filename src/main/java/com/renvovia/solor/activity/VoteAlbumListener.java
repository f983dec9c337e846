/*
 * On the vote screen, opens AlbumActivity to pick pictures, then dismisses the pop popup and
 * clears ll_popup's animation.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

class VoteAlbumListener implements View.OnClickListener {
    final VoteActivity activity;

    VoteAlbumListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        activity.startActivity(intent);
        activity.pop.dismiss();
        activity.ll_popup.clearAnimation();
    }
}
