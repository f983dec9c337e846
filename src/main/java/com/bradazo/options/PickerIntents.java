package com.bradazo.options;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/** 相机/相册取图的Intent,以及取图结果的处理 */
public class PickerIntents {

	/** Request code of the camera intent. */
	public static final int REQUEST_CAMERA = 128;
	/** Request code of the gallery intent. */
	public static final int REQUEST_GALLERY = 129;

	/** Takes a photo and writes it to outputUri. */
	public static Intent cameraIntent(Uri outputUri) {
		// EXTRA_OUTPUT makes the camera write the photo to outputUri. The result then carries no
		// image, so handleResult takes the Uri from the options.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		return intent;
	}

	/** Picks an image from the gallery; the result's data is its Uri. */
	public static Intent galleryIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		return intent;
	}

	/** Where the camera writes its photo unless the options say otherwise. */
	public static Uri defaultOutputUri() {
		return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "photopicker_camera.jpg"));
	}

	/**
	 * Passes a camera or gallery result on to the callback: the picked image, a cancel, or a
	 * failure when the gallery returns no image. Other request codes are ignored.
	 */
	public static void handleResult(PickerCallback callback, int requestCode, int resultCode,
			Intent data) {
		// Results for the activity's other requests pass through untouched.
		if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
			return;
		}
		// Any result other than RESULT_OK counts as a cancel, for either request.
		if (resultCode != Activity.RESULT_OK) {
			callback.onCancel();
			return;
		}
		if (requestCode == REQUEST_CAMERA) {
			// This must be the same Uri that was given to cameraIntent, because the camera result
			// itself holds no image.
			callback.onPhotoPicked(callback.getOptions().outputUri);
		} else if (data != null && data.getData() != null) {
			callback.onPhotoPicked(data.getData());
		} else {
			callback.onFailure("没有取到图片");
		}
	}
}
