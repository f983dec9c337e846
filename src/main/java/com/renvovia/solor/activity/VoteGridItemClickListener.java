/*
 * Handles taps on the vote screen's picture grid. It first hides the soft keyboard. The trailing
 * add cell then shows the photo popup at the bottom of parentView, while a picture cell opens
 * GalleryActivity with its index as "ID".
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.solor.tool.PhoneUtils;
import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

/**
 * 图片框点击
 */
class VoteGridItemClickListener implements AdapterView.OnItemClickListener {
    final VoteActivity activity;

    VoteGridItemClickListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhoneUtils.hideInputMethod(activity.noScrollgridview);
        // The add cell sits right after the selected pictures; for example, with 2 pictures it is
        // position 2.
        if (position == Bimp.tempSelectBitmap.size()) {
            activity.pop.showAtLocation(activity.parentView, Gravity.BOTTOM, 0, 0);
        } else {
            Intent intent = new Intent(activity, GalleryActivity.class);
            intent.putExtra("position", "1");
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}
