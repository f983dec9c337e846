package com.renvovia.solor.adapter;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.activity.OtherWeddingActivity;

/**
 * Row click handler for a plot row. It opens OtherWeddingActivity for that row's plot.
 */
class PlotItemClickListener implements View.OnClickListener {
		final PlotListAdapter outer;
		private final int position;

		PlotItemClickListener(PlotListAdapter outer,int position) {
			this.outer = outer;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(outer.context,OtherWeddingActivity.class);
			intent.putExtra("PlotSN", outer.list.get(position).PlotSN);
			// IsSelf is always false here, because the rows are shown as plots of other accounts.
			intent.putExtra("IsSelf",false);
			intent.putExtra("AccountType",RenvoViaApplication.getAccountType());
			outer.context.startActivity(intent);
		}
	}
