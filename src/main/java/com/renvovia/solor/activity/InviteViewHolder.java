/*
 * Holds one invitation row's text and image views and its accept, reject and ignore buttons, and
 * is kept in the row's tag for reuse.
 */
package com.renvovia.solor.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class InviteViewHolder {
	final MyInviteActivity activity;

	TextView titleView;

	TextView noteView;

	TextView timeView;

	ImageView imageView;

	Button acceptButton;

	Button rejectButton;

	Button ignoreButton;

	InviteViewHolder(MyInviteActivity activity){
		this.activity = activity;
	}

}
