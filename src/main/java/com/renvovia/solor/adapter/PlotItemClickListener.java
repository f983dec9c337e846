/*
 * Opens another user's plot screen for one row. It passes the row's PlotSN, IsSelf as false, and
 * the application's account type as read at click time. The position is fixed when the listener is
 * made.
 */
package com.renvovia.solor.adapter;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.activity.OtherWeddingActivity;

class PlotItemClickListener implements View.OnClickListener {
		final PlotListAdapter adapter;
		private final int position;

		PlotItemClickListener(PlotListAdapter adapter,int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.context,OtherWeddingActivity.class);
			intent.putExtra("PlotSN", adapter.list.get(position).PlotSN);
			intent.putExtra("IsSelf",false);
			intent.putExtra("AccountType",RenvoViaApplication.getAccountType());
			adapter.context.startActivity(intent);
		}
	}
