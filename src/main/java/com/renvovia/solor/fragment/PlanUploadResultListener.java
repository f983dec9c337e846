package com.renvovia.solor.fragment;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.UpLoadUtils;
import com.king.photo.util.Bimp;

import java.io.File;

class PlanUploadResultListener implements UpLoadUtils.UpLoadResult {
	final PlanFragment01 fragment;

	PlanUploadResultListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void upLoadError(String message) {
		// 文件上传错误
		RenvoViaApplication.showToast("上传失败");
		LogUtils.i("----message--" + message);
	}

	@Override
	public void upLoadSuccess(String jsonResponse) {
		// 图片上传成功
		LogUtils.i("------" + jsonResponse);
		if (jsonResponse != null) {
			JsonMsg jsonMsg = ParserJsonUtils.parserJson(jsonResponse);
			// Only a parsed reply with Code "OK" removes the cached pictures and clears the
			// selection.
			if (jsonMsg != null && jsonMsg.Code.equals("OK")) {
				// 删除上传完成的图片
				for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
					// Cached files are named planpic1.jpg up to planpicN.jpg, N being the number
					// of selected bitmaps, so the index is shifted by one. The fragment's context is
					// kept after it leaves its activity, so the files are found after a detach too.
					File file = new File(fragment.context.getCacheDir()
							.getAbsolutePath()
							+ "/planpic"
							+ (i + 1)
							+ ".jpg");
					boolean deleted = file.delete();
					LogUtils.i("========图片上传完成=======" + deleted);
				}
				Bimp.tempSelectBitmap.clear();
				// The activity may already be gone when the upload ends, so it is checked before
				// finish.
				if (fragment.getActivity() != null) {
					fragment.getActivity().finish();
				}
			} else {
				RenvoViaApplication.showToast("图片上传失败");
			}
		} else {
			RenvoViaApplication.showToast("图片上传失败");
		}
	}
}
