/*
 * Contract with the picker's host, which supplies its Activity and options and is told of a picked
 * Uri, a cancel or a failure.
 */
package com.bradazo.options;

import android.app.Activity;
import android.net.Uri;

/** 从相机或相册选择图片的回调接口 */
public interface PickerCallback {
	void onCancel();
	void onPhotoPicked(Uri imageUri);
	void onFailure(String msg);
	PickerOptions getOptions();
	Activity getActivity();
}
