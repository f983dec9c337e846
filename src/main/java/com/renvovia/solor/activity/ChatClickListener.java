/*
 * Opens the chat screen for the shown person. The activity's accountSN and the model's alias name
 * and image URL are passed as extras and logged first.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.sydedex.activity.ChatActivity;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.viewmodel.PersonDetailViewModel;

class ChatClickListener implements View.OnClickListener {

	final MyDataActivity activity;
	private final PersonDetailViewModel.PersonDetailPartModel model;

	ChatClickListener(MyDataActivity activity,PersonDetailViewModel.PersonDetailPartModel model ){
		this.activity = activity;
		this.model = model;

	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, ChatActivity.class);
		// Concatenating with "" makes accountSN a String extra, so the receiver must read it as a
		// string.
		intent.putExtra("accountSN", activity.accountSN + "");
		intent.putExtra("aliasName", model.AliasName);
		intent.putExtra("ImageUrl", model.ImageUrl);

		LogUtils.i("accountSN" + activity.accountSN + "\t" + "aliasName"
				+ model.AliasName + "\t" + "ImageUrl"
				+ model.ImageUrl);
		activity.startActivity(intent);
	}

}
