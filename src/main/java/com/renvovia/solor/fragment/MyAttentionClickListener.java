package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.MyAttentionActivity;

class MyAttentionClickListener implements View.OnClickListener {
	final SolorDetailPage owner;

	MyAttentionClickListener(SolorDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// 查看我关注的人
		Intent intent = new Intent(owner.context, MyAttentionActivity.class);
		((Activity) owner.context).startActivity(intent);
		// Set after launching so the page knows to reload when the user comes back, since
		// follow counts may change.
		owner.needsRefresh = true;
	}
}
