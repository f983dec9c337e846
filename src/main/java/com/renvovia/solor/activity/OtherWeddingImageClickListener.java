/*
 * Opens the image viewer for a step's images. It passes the tapped image's index and all image
 * serials as extras.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class OtherWeddingImageClickListener implements View.OnClickListener {
    final OtherWeddingActivity activity;
    private final int position;
    private final List<String> imageSNs;

    OtherWeddingImageClickListener(OtherWeddingActivity activity, int position, List<String> imageSNs) {
        this.activity = activity;
        this.position = position;
        this.imageSNs = imageSNs;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PlotImagesDetailActivity.class);
        intent.putExtra("clickPicPosition", position);
        // putStringArrayListExtra needs an ArrayList, so the serials are copied into one whatever
        // List type was passed in.
        intent.putStringArrayListExtra("imageSNs", new ArrayList<String>(imageSNs));
        activity.startActivity(intent);
    }
}
