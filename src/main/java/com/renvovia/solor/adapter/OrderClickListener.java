/*
 * Opens the order detail screen for one list row, passing that row's view model as the
 * OrderDetailViewModel extra. The position is fixed when the listener is made, and the adapter's
 * list is read at click time.
 */
package com.renvovia.solor.adapter;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.OrderDetailActivity;

class OrderClickListener implements View.OnClickListener {
		final OrderDetailAdapter adapter;
		private final int position;

		OrderClickListener(OrderDetailAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
			intent.putExtra("OrderDetailViewModel", adapter.list.get(position));
			adapter.context.startActivity(intent);
		}
	}
