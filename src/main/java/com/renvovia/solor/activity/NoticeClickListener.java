/*
 * Opens AttentionActivity for the package being edited, passing the activity's setmealId as the
 * "id" extra. It is a plain start, so no result comes back to WeddingSetmealActivity.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注意事项：在 AttentionActivity 中填写套餐的注意事项
 */
class NoticeClickListener implements View.OnClickListener {
	final WeddingSetmealActivity activity;

	NoticeClickListener(WeddingSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AttentionActivity.class);
		intent.putExtra("id", activity.setmealId);
		activity.startActivity(intent);
	}
}
