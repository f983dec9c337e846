/*
 * Shows a loading dialog that cannot be cancelled, built lazily from the dialog_progress layout
 * and reused across calls. showDialog and changeDialog each create the dialog on first use, show
 * it if hidden and then resize its window, and changeDialog also sets the message text.
 * closeDialog only dismisses, so the same instance is reused by the next show call.
 */
package com.renvovia.solor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.tool.DensityUtils;

/**
 * 加载框
 */
public class MyProgressDialog {

	private Context context = null;// 上下文信息
	private AlertDialog dialog = null;
	public MyProgressDialog(Context context) {
		super();
		this.context = context;
	}

	public void showDialog() {
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			View contentView = View.inflate(context, R.layout.dialog_progress, null);
			builder.setCancelable(false); // 点击旁边不可以消失
			dialog = builder.create();
			dialog.setView(contentView, 0, 0, 0, 0);
		}
		if (!isShowing()) {
			dialog.show();
		}
		// Window attributes are applied after show() and again on every call, giving a 120dp-wide,
		// vertically centred, half-transparent window.
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = DensityUtils.dip2px(context, 120);
		attributes.gravity = Gravity.CENTER_VERTICAL;
		attributes.alpha = 0.5f;// 透明度
		dialog.getWindow().setAttributes(attributes);
	}
	public void changeDialog(String msg) {
		// The dialog is built once, as in showDialog; the message is set on every call, after
		// show() has put the view into the dialog.
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			View contentView = View.inflate(context, R.layout.dialog_progress, null);
			builder.setCancelable(false); // 点击旁边不可以消失
			dialog = builder.create();
			dialog.setView(contentView, 0, 0, 0, 0);
		}
		if (!isShowing()) {
			dialog.show();
		}
		TextView tv = (TextView) dialog.findViewById(R.id.dp_tv);
		tv.setText(msg);
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = DensityUtils.dip2px(context, 120);
		attributes.gravity = Gravity.CENTER_VERTICAL;
		attributes.alpha = 0.5f;// 透明度
		dialog.getWindow().setAttributes(attributes);
	}
	/**
	 * Keeps the field set after dismissing, so a later show call reuses this dialog; does nothing
	 * before the first show.
	 */
	public void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	/**
	 * Reports false before any show call, while no dialog exists yet.
	 */
	public boolean isShowing() {
		if(dialog!=null){
			return dialog.isShowing();
		}else{
			return false;
		}
	}
}
