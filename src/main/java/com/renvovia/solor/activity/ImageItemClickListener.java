/*
 * Maps grid positions to actions: server images first, then the images picked into
 * Bimp.tempSelectBitmap, then the add cell. The ranges come from both list sizes at click time,
 * and nothing happens while the adapter is not clickable.
 */
package com.renvovia.solor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.solor.tool.CommonUtil;
import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

/**
 * 图片网格：服务器上的图片点击后确认删除；新选的图片打开预览；最后一格添加图片。上传过程中不处理
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final PictureManagerActivity activity;

	ImageItemClickListener(PictureManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		if (!activity.imageAdapter.clickable) {
			return;
		}
		// A null model or list counts as no server images; e.g. 3 server and 2 picked images put
		// positions 0-2 on delete, 3-4 on preview and 5 on the add popup.
		int serverCount = activity.imgModel == null || activity.imgModel.standardPackageImg == null ? 0
				: activity.imgModel.standardPackageImg.size();
		if (position < serverCount) {
			CommonUtil.showInfoDialog(activity, "确定要删除该图片吗?", "提示", "确定", "取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.deleteImage(position);
						}
					}, null);
		} else if (position < serverCount + Bimp.tempSelectBitmap.size()) {
			Intent intent = new Intent(activity, GalleryActivity.class);
			intent.putExtra("position", "1");
			// Offset past the server images, so position 4 with 3 server images opens picked image
			// 1.
			intent.putExtra("ID", position - serverCount);
			activity.startActivity(intent);
		} else {
			activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
		}
	}
}
