package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.MyFansActivity;

class MyFansClickListener implements View.OnClickListener {
	final SolorDetailFragment2 fragment;

	MyFansClickListener(SolorDetailFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// 查看我的粉丝
		Intent intent = new Intent(fragment.context, MyFansActivity.class);
		((Activity) fragment.context).startActivity(intent);
		// Set after launching so the fragment knows to reload on return, since the fan list may
		// change.
		fragment.needsRefresh = true;
	}
}
