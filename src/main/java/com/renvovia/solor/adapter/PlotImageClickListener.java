/*
 * Opens the profile screen for the account behind one plot row, passing that row's AccountSN as
 * the accountSN extra. The position is fixed at creation and read from the adapter's list on
 * click.
 */
package com.renvovia.solor.adapter;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.MyDataActivity;

class PlotImageClickListener implements View.OnClickListener {
		final PlotListAdapter adapter;
		private final int position;

		PlotImageClickListener(PlotListAdapter adapter ,int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			//点击图标跳在我的资料页面
			Intent intent = new Intent(adapter.context,MyDataActivity.class);
			intent.putExtra("accountSN",adapter.list.get(position).AccountSN);
			adapter.context.startActivity(intent);
		}
	}
