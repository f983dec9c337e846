/*
 * Opens ServerTypeDetailActivity for the package being edited, passing setmealId as "id" and using
 * request code 101. WeddingSetmealActivity therefore receives the staff result in onActivityResult
 * under that code.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

/**
 * 专业人员：在 ServerTypeDetailActivity 中选专业人员和价格（请求码101，返回专业人员总价）
 */
class ProfessionalStaffClickListener implements View.OnClickListener {
	final WeddingSetmealActivity activity;

	ProfessionalStaffClickListener(WeddingSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ServerTypeDetailActivity.class);
		intent.putExtra("id", activity.setmealId);
		activity.startActivityForResult(intent, 101);
	}
}
