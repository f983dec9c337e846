/*
 * Fills the fixed rows of MessageManagerActivity's message-type list. Position 0 is the invite row
 * with its InviteAmt badge, and position 1 is the broadcast row with its NotifyAmt badge. Each row
 * view is inflated once and reused through a MessageTypeViewHolder stored as its tag.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;

import java.util.List;

public class MessageTypeAdapter extends BaseListAdapter<String> {

	final MessageManagerActivity activity; 
	public MessageTypeAdapter(MessageManagerActivity activity,List<String> list, Context context) {
		super(list, context);
	this.activity = activity;
	}

	/**
	 * Refers only to the holder last bound, because getView reassigns it on every call.
	 */
	private MessageTypeViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new MessageTypeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.message_manager_item, null);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.message_item_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.message_item_text);
			holder.badgeText = (TextView) convertView.findViewById(R.id.message_lable);
			convertView.setTag(holder);
		} else {
			holder = (MessageTypeViewHolder) convertView.getTag();
		}
		// Any other position gets no icon, title or badge update.
		switch (position) {
		case 0:
			activity.updateBadge(activity.messageCounts.InviteAmt, holder.badgeText);
			holder.iconImage.setImageResource(R.drawable.messagenotice);
			holder.titleText.setText("邀请我的");
			break;
		case 1:
			activity.updateBadge(activity.messageCounts.NotifyAmt, holder.badgeText);
			holder.iconImage.setImageResource(R.drawable.messageguangbo);
			holder.titleText.setText("广播");
			break;
		}
		return convertView;
	}

}
