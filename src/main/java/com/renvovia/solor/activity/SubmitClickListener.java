/*
 * Builds a PlannerPackageCreateFormModel from the typed name, the chosen accountSNs and totalCost,
 * stores it on the activity and posts it. All of this happens only after validateName passes.
 */
package com.renvovia.solor.activity;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlannerPackageCreateFormModel;

/**
 * 完成：用已选的婚礼人创建套餐；按钮在回复到达前不可点
 */
class SubmitClickListener implements View.OnClickListener {
	final AddOptionalActivity activity;

	SubmitClickListener(AddOptionalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.validateName()) {
			return;
		}
		activity.formModel = new PlannerPackageCreateFormModel();
		activity.formModel.Name = activity.nameInput.getText().toString().trim();
		activity.formModel.AccountSNs = activity.accountSNs;
		activity.formModel.Cost = activity.totalCost;
		activity.formModel.Stamp = RenvoViaApplication.getStamp();
		activity.formModel.Token = RenvoViaApplication.getToken();
		// The button is locked and relabelled before the post, so a second tap cannot send the
		// package twice.
		activity.submitButton.setClickable(false);
		activity.submitButton.setText("正在提交...");
		activity.netWork(NetWorkType.POST, activity.formModel);
	}
}
