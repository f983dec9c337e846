/*
 * Caches one broadcast row's text and image views so the adapter can fill them after looking them
 * up.
 */
package com.renvovia.solor.activity;

import android.widget.ImageView;
import android.widget.TextView;

class BroadcastViewHolder {

	final MyBroadcastActivity activity;

	TextView titleView;

	TextView subtitleView;

	TextView timeView;

	ImageView imageView;

	BroadcastViewHolder(MyBroadcastActivity activity) {
		this.activity = activity;
	}
}
