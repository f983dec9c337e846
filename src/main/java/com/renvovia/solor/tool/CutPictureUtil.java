/*
 * Shows a centered three-button dialog that starts either the camera or the gallery picker, or
 * just closes. The camera writes its photo to head_path when forHead is true and to bg_path
 * otherwise. Both actions go through startActivityForResult, so the photo comes back to the
 * activity's onActivityResult with request code 1 (camera) or 2 (gallery). Each button handler
 * dismisses the shared dialog field, which showPickDialog assigns before the dialog is shown.
 */
package com.renvovia.solor.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import com.renvovia.solor.R;

import java.io.File;

/**
 * 图片剪切
 */
public class CutPictureUtil {
	/**
	 * These codes come back in the activity's onActivityResult and are its only way to tell a
	 * gallery pick from a camera shot.
	 */
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 从相机中选择
	private Activity activity;
	private String head_path;
	private String bg_path;
	/**
	 * Fixed at construction; selects which of the two paths the camera output is written to.
	 */
	private boolean forHead;
	/**
	 * Set in showPickDialog; the button handlers run only after show(), so they see this value.
	 */
	AlertDialog dialog;

	public CutPictureUtil(Activity activity, boolean forHead, String head_path,
			String bg_path) {
		this.forHead = forHead;
		this.head_path = head_path;
		this.bg_path = bg_path;
		this.activity = activity;
	}

	/**
	 * 从相册中选择照片
	 */
	public void gallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		activity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
	}

	/**
	 * 从相机中选择照片
	 */
	public void photo() {
		// 调用系统的拍照功能
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// 指定调用相机拍照后照片的储存路径
		if (forHead) {
			// With EXTRA_OUTPUT the camera saves the image to this file, so the caller reads the
			// photo from head_path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(head_path)));
		} else {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(bg_path)));
		}
		activity.startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);

	}

	public void showPickDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);// 实例化一个对话框
		View view = View.inflate(activity, R.layout.dialog_alert, null);// 获取对话框布局的视图
		view.findViewById(R.id.dialog_alert_item1).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 拍照
						photo();
						// 让对话框消失
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.dialog_alert_item2).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						gallery();
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.dialog_alert_item3).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		dialog = builder.create();
		// 将视图设置到对话框内
		dialog.setView(view, 0, 0, 0, 0);
		// The width is changed after show(), on the dialog's live window. 300dp is converted to
		// pixels by DensityUtils.dip2px.
		dialog.show();
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		params.width = DensityUtils.dip2px(activity, 300);
		params.gravity = Gravity.CENTER_VERTICAL;
		dialog.getWindow().setAttributes(params);
	}
}
