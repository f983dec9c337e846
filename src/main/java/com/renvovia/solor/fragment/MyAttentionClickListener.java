package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.MyAttentionActivity;

class MyAttentionClickListener implements View.OnClickListener {
	final SolorDetailFragment2 fragment;

	MyAttentionClickListener(SolorDetailFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// 查看我关注的人
		Intent intent = new Intent(fragment.context, MyAttentionActivity.class);
		((Activity) fragment.context).startActivity(intent);
		// Set after launching so the fragment knows to reload when the user comes back, since
		// follow counts may change.
		fragment.needsRefresh = true;
	}
}
