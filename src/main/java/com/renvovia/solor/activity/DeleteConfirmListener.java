/*
 * Sends the delete request for a package from one of two screens: the constructor used decides
 * which activity field is set, and onClick posts the matching form with the session stamp and
 * token.
 */
package com.renvovia.solor.activity;

import android.content.DialogInterface;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.DeleteStandardPackagFormModel;
import com.renvovia.solor.formmodel.PlannerPackageDelFormModel;

/**
 * 确定删除套餐：策划师套餐（MatchSolorActivity）或标准套餐（PreviewSetmealActivity）；
 * 删除成功后页面关闭
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private MatchSolorActivity matchActivity;
	private PreviewSetmealActivity previewActivity;

	DeleteConfirmListener(MatchSolorActivity activity) {
		this.matchActivity = activity;
	}

	DeleteConfirmListener(PreviewSetmealActivity activity) {
		this.previewActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only one of the two fields is ever set, so a null matchActivity means the listener was
		// built for PreviewSetmealActivity.
		if (matchActivity != null) {
			PlannerPackageDelFormModel form = new PlannerPackageDelFormModel();
			form.PackageSN = matchActivity.packageSN;
			form.Stamp = RenvoViaApplication.getStamp();
			form.Token = RenvoViaApplication.getToken();
			// Set before netWork so the activity knows the reply belongs to the delete;
			// previewActivity.requestType below plays the same part.
			matchActivity.pendingAction = 1;
			matchActivity.netWork(NetWorkType.POST, form);
		} else {
			DeleteStandardPackagFormModel form = new DeleteStandardPackagFormModel();
			form.ID = previewActivity.setmealInfo.id;
			form.Stamp = RenvoViaApplication.getStamp();
			form.Token = RenvoViaApplication.getToken();
			previewActivity.requestType = 1;
			previewActivity.netWork(NetWorkType.POST, form);
		}
	}
}
