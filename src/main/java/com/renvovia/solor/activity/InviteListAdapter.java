/*
 * Binds invitation rows from the activity's invites list, reusing recycled views through an
 * InviteViewHolder kept in each view's tag. Each bind attaches new avatar, accept, reject and
 * ignore listeners that hold the current position, so taps act on the row now shown. Create times
 * are reformatted for display by DateFormatUtils.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.DateFormatUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.MsgInviteListViewModel;

import java.util.List;

class InviteListAdapter extends BaseListAdapter<MsgInviteListViewModel.MsgInviteListPartModel>{

	final MyInviteActivity activity;

	public InviteListAdapter(MyInviteActivity activity,List list, Context context) {
	    super(list, context);
		this.activity = activity;

	}

	/**
	 * Shared across calls and valid only for the row being bound now.
	 */
	private InviteViewHolder holder;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{

		// Views are looked up once per new row, and recycled rows get them back from the tag set
		// below.
		if (null == convertView)
		{

			holder = new InviteViewHolder(activity);
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_hinvite_new, null);

			holder.titleView = (TextView) convertView.findViewById(R.id.invite_title);
			holder.noteView = (TextView) convertView.findViewById(R.id.hinvite_content);
			holder.imageView  =  (ImageView) convertView.findViewById(R.id.hinvite_avatar);

			holder.timeView = (TextView) convertView.findViewById(R.id.hinvite_time);

			holder.acceptButton = (Button) convertView.findViewById(R.id.accept_Btn);
			holder.rejectButton = (Button) convertView.findViewById(R.id.reject_Btn);
			holder.ignoreButton = (Button) convertView.findViewById(R.id.ignore_Btn);

			convertView.setTag(holder);
		}else{
			holder = (InviteViewHolder) convertView.getTag();
		}

		LinearLayout operate = (LinearLayout) convertView.findViewById(R.id.operate);
		// Undoes any hiding left by a reject on the row this view showed before.
		operate.setVisibility(View.VISIBLE);

		// Listeners are replaced on each bind so none keeps a stale position.
		holder.imageView.setOnClickListener(new InviteUserClickListener(this, position));
		holder.acceptButton.setOnClickListener(new InviteAcceptClickListener(this, position));
		// Reject hides the operate bar of this view until the view is bound to a row again.
		holder.rejectButton.setOnClickListener(new InviteRejectClickListener(this, position, operate));
		holder.ignoreButton.setOnClickListener(new InviteDismissClickListener(this, position));

		// Reads activity.invites, which must line up by position with the adapter's list.
		IVUtils.setPicture(holder.imageView,activity.invites.get(position).ImageUrl);

		// 通过holder 赋值
		holder.titleView.setText(activity.invites.get(position).AliasName);

		// 时间
		String sysTime = activity.invites.get(position).CreateTime;

		String showTime = DateFormatUtils.formatDisplayTime(sysTime,"yyyy/MM/dd HH:mm:ss");


		holder.timeView.setText(showTime);


		holder.noteView.setText(activity.invites.get(position).Note);

		return convertView;
	}

}
