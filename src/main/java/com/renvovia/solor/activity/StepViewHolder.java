/*
 * Holds the views of one step row so OtherWeddingAdapter can fill them after inflating. It also
 * keeps the activity the row belongs to.
 */
package com.renvovia.solor.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StepViewHolder {
    public ImageButton statusButton;
    public TextView titleView;
    public TextView tagView;
    public TextView dateView;
    public LinearLayout imageLayout;
    final OtherWeddingActivity activity;

    public StepViewHolder(OtherWeddingActivity activity) {
        this.activity = activity;
    }
}
