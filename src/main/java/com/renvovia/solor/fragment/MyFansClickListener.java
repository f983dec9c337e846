package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.MyFansActivity;

class MyFansClickListener implements View.OnClickListener {
	final SolorDetailPage owner;

	MyFansClickListener(SolorDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// 查看我的粉丝
		Intent intent = new Intent(owner.context, MyFansActivity.class);
		((Activity) owner.context).startActivity(intent);
		// Set after launching so the page knows to reload on return, since the fan list may
		// change.
		owner.needsRefresh = true;
	}
}
