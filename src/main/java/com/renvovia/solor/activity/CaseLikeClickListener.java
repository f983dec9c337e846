/*
 * Handles a like tap on a case detail screen. It raises the shown like count at once and sends a
 * GET like request for the case through the activity's netWork call.
 */
package com.renvovia.solor.activity;

import android.view.View;

import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.CaseLikeWFormModel;
import com.renvovia.solor.viewmodel.CaseDetailViewModel;

/**
 * 喜欢方案点击
 */
class CaseLikeClickListener implements View.OnClickListener {
    private final CaseDetailViewModel model;
    /**
     * Starts true and is cleared after any click, so only the first tap on this listener counts a
     * like.
     */
    boolean canLike;
    final CaseDetailActivity activity;

    CaseLikeClickListener(CaseDetailActivity activity, CaseDetailViewModel model) {
        this.activity = activity;
        this.model = model;
        this.canLike = true;
    }

    @Override
    public void onClick(View v) {
        if (canLike) {
            // The count goes up before the request is sent; for example, LikeAmt 3 shows "4" at
            // once.
            model.LikeAmt++;
            activity.likeCountView.setText(model.LikeAmt + "");
            CaseLikeWFormModel formModel = new CaseLikeWFormModel();
            formModel.setCaseSN(model.getCaseSN());
            activity.netWork(NetWorkType.GET, formModel);
        }
        canLike = false;
    }

}
