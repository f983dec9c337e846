/*
 * Click handler on the seller detail screen that opens MyAttentionActivity; the intent carries no
 * extras, so that screen gets no data from this click.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

class OpenMyAttentionListener implements View.OnClickListener {
    final ServerDetailActivity activity;

    OpenMyAttentionListener(ServerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyAttentionActivity.class);
        activity.startActivity(intent);
        
    }

}
