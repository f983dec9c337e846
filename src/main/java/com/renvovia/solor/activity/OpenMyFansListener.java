/*
 * Click handler on the seller detail screen that opens MyFansActivity, with no extras attached to
 * the intent.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

class OpenMyFansListener implements View.OnClickListener {
    final ServerDetailActivity activity;

    OpenMyFansListener(ServerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyFansActivity.class);
        activity.startActivity(intent);
    }

}
