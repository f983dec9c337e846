/*
 * Activity that lets the user take a photo with the camera or pick one from the gallery, then
 * returns the chosen image to whoever started it. onCreate builds a PickerOptions from the
 * launching intent's extras. The buttons start the camera or gallery activity, and each result is
 * passed to PickerIntents.handleResult with this activity as the PickerCallback. That callback
 * reports back through onPhotoPicked, onCancel or onFailure, and each of these ends the activity
 * with a result.
 */
package com.bradazo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bradazo.options.PickerCallback;
import com.bradazo.options.PickerIntents;
import com.bradazo.options.PickerOptions;

/** 自定义图片选择器的UI界面 */
public class PhotoPickerAty extends Activity implements PickerCallback {

	/**
	 * Stays null until onCreate runs; getOptions and btnCamera read it, so both rely on onCreate
	 * having run first.
	 */
	private PickerOptions options;

	@Override
	public void onCancel() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void onPhotoPicked(Uri imageUri) {
		Intent data = new Intent();
		// The caller reads the picked image back from the extra "ImageUri" on a RESULT_OK result.
		data.putExtra("ImageUri", imageUri);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onFailure(String msg) {
		// The message is dropped, so the caller sees the same RESULT_CANCELED with no data as for
		// a cancel.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public PickerOptions getOptions() {
		return options;
	}

	public void btnCamera(View v) {
		startActivityForResult(PickerIntents.cameraIntent(options.outputUri), PickerIntents.REQUEST_CAMERA); //相机拍照
	}

	public void btnCancel(View v) {
		setResult(RESULT_CANCELED);
		finish();
	}

	public void btnGallery(View v) {
		startActivityForResult(PickerIntents.galleryIntent(), PickerIntents.REQUEST_GALLERY); //从相册取图片
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, cancellations included, is handed on with its request code: REQUEST_CAMERA
		// or REQUEST_GALLERY.
		PickerIntents.handleResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.library_photopicker_aty);
		options = new PickerOptions();

		// 得到宽高和裁剪比例
		options.setOutputX(getIntent().getIntExtra("OutputX", 300));
		options.setOutputY(getIntent().getIntExtra("OutputY", 300));
		options.setAspectX(getIntent().getIntExtra("AspectX", 1));
		options.setAspectY(getIntent().getIntExtra("AspectY", 1));
	}

}
