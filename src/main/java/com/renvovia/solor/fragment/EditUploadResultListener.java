/*
 * Handles the result of an edit upload: a failure shows an edit-failed toast, and a success moves
 * on to uploading the fragment's images.
 */
package com.renvovia.solor.fragment;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.UpLoadUtils;

class EditUploadResultListener implements UpLoadUtils.UpLoadResult {
	final PlanFragment01 fragment;

	EditUploadResultListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void upLoadError(String message) {
		// 文件上传错误
		RenvoViaApplication.showToast("编辑失败");
	}

	@Override
	public void upLoadSuccess(String jsonResponse) {
		fragment.uploadImages();
	}
}
