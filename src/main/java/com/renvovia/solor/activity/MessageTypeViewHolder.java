/*
 * Caches one message-type row's icon, title and badge views so getView avoids repeated lookups.
 */
package com.renvovia.solor.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MessageTypeViewHolder {
	final MessageTypeAdapter adapter;
	MessageTypeViewHolder(MessageTypeAdapter adapter){
	this.adapter = adapter;
	}
	ImageView iconImage;
	TextView titleText;
	TextView badgeText;
}
