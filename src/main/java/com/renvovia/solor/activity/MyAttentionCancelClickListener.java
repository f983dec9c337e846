/*
 * Cancels the follow for the row position captured at bind time by calling the adapter's
 * cancelAttention.
 */
package com.renvovia.solor.activity;

import android.view.View;

class MyAttentionCancelClickListener implements View.OnClickListener {
	private final int position;
	final MyAttentionAdapter adapter;

	MyAttentionCancelClickListener(MyAttentionAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.cancelAttention(position);
	}

}
