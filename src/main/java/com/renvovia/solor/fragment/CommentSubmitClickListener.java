/*
 * Sends the text typed into the fragment's input as a POST request, either as a top-level comment
 * on the plot step or as a reply built from fields that ReplyClickListener stored on the fragment.
 * It reads and resets state shared with the fragment: commentText, topLevelComment and the reply
 * fields. It sets mode to COMMENT_MODE before netWork is called.
 */
package com.renvovia.solor.fragment;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotCentCreateWFormModel;
import com.renvovia.solor.tool.StringUtils;

class CommentSubmitClickListener implements View.OnClickListener {
	final PlanFragment03 fragment;

	CommentSubmitClickListener(PlanFragment03 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.commentText = fragment.commentInput.getText().toString();
		// Empty input sends nothing; the else branch only shows a toast and leaves the input and
		// the reply state as they were.
		if (!StringUtils.isEmpty(fragment.commentText)) {
			PlotCentCreateWFormModel model = new PlotCentCreateWFormModel();
			// ReplyClickListener sets topLevelComment to false, and the reply fields below come from
			// the row it picked.
			if (fragment.topLevelComment) {
				// With userId of -1, a top-level comment leaves the mention fields at the model's
				// defaults.
				if (fragment.userId != -1) {
					model.setAt2SN(fragment.userId);
					model.setAtCode("");
					model.setAtNote("");
					model.setParentSN("");
				}

			} else {
				model.setAt2SN(fragment.atAccountSN);
				model.setAtCode(fragment.atCode);
				model.setAtNote(fragment.atNote);
				model.setParentSN(fragment.parentSN);
			}
			model.setPlotSN(fragment.plotSN);
			model.setStepSN(fragment.stepSN);
			model.setTextNote(fragment.commentText);
			model.setStamp(RenvoViaApplication.getStamp());
			model.setToken(RenvoViaApplication.getToken());
			fragment.mode = PlanFragment03.COMMENT_MODE;
			fragment.netWork(NetWorkType.POST, model);
			// Clearing the input resets the hint, and the next comment is a top-level one again.
			fragment.commentInput.setText("");
			fragment.commentInput.setHint("说点什么吧...");
			fragment.topLevelComment = true;
		} else {
			RenvoViaApplication.showToast("请输入评论内容.");
		}

	}

}
