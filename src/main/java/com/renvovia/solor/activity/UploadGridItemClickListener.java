/*
 * Handles taps on the upload screen's image grid. The trailing add cell opens the photo source
 * popup at the bottom of the screen; a picture cell opens GalleryActivity at that picture.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

/**
 * 上传方案中，点击网格布局时，事件处理
 */
class UploadGridItemClickListener implements AdapterView.OnItemClickListener {
    final UpLoadCaseActivity activity;

    UploadGridItemClickListener(UpLoadCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter places the add cell right after the selected pictures, so its position
        // equals the selection size; for example, with 3 pictures the add cell is position 3.
        if (position == Bimp.tempSelectBitmap.size()) {
            activity.photoPopup.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
        } else {
            Intent intent = new Intent(activity, GalleryActivity.class);
            intent.putExtra("position", "1");
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}
