/*
 * Opens AttentionActivity with the "Preview" flag set, passing the id and Remark of the previewed
 * package from setmealInfo. It is a plain start, so no result comes back.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看套餐的注意事项（只读）
 */
class RemarkClickListener implements View.OnClickListener {
	final PreviewSetmealActivity activity;

	RemarkClickListener(PreviewSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AttentionActivity.class);
		intent.putExtra("Preview", true);
		intent.putExtra("id", activity.setmealInfo.id);
		intent.putExtra("remark", activity.setmealInfo.Remark);
		activity.startActivity(intent);
	}
}
