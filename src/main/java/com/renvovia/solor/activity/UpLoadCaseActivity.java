/*
 * Lets the user enter a case title and note, add up to eight pictures by camera or album through a
 * bottom popup, and send everything in one upload. The picked pictures live in the static
 * Bimp.tempSelectBitmap list, which the grid adapter shows and which initView and onDestroy empty,
 * so each visit starts with no pictures. submitCase checks the input, disables the submit button
 * and starts the upload. parserJson turns the button back on and, on an OK code, deletes the
 * cached picture files and closes the screen.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.formmodel.CaseCreateWFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.JavaBeanToMap;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传案例：标题、描述和图片（拍照或相册，最多8张）
 */
public class UpLoadCaseActivity extends BaseActivity {

	View contentView;
	PopupWindow photoPopup;
	View popupLayout;
	/**
	 * Grid over Bimp.tempSelectBitmap; onResume refreshes it so that pictures added while the
	 * camera or album was in front appear.
	 */
	UploadImageAdapter photoAdapter;
	private EditText titleEdit, noteEdit;
	private Button submitButton;

	/**
	 * 拍照，照片写到固定文件，onActivityResult 中读取
	 */
	public void openCamera() {
		// The camera writes its picture to external storage, so without mounted storage no camera
		// is started and only a toast shows.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				File path = new File(Environment.getExternalStorageDirectory() + "/casephoto");
				if (!path.exists()) {
					path.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra("orientation", 0);
				// Every shot goes to the same casephoto/casephoto.jpg and replaces the last one;
				// onActivityResult reads exactly this path, so the two paths must stay the same.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, "casephoto.jpg")));
				startActivityForResult(intent, ConstantNum.TAKE_PICTURE);
			} catch (Exception e) {
				RenvoViaApplication.showToast("没有找到储存目录");
			}
		} else {
			RenvoViaApplication.showToast("没有储存卡");
		}
	}

	/**
	 * 提交案例：图片是 UploadImageAdapter 写入缓存目录的 casepic0.jpg、casepic1.jpg……
	 */
	private void submitCase() {
		String title = titleEdit.getText().toString().trim();
		// The title is checked after trimming, so a title of only spaces is refused.
		if (StringUtils.isEmpty(title)) {
			RenvoViaApplication.showToast("案例标题不能为空");
			return;
		}
		if (Bimp.tempSelectBitmap.size() == 0) {
			RenvoViaApplication.showToast("请选择案例图片");
			return;
		}
		CaseCreateWFormModel model = new CaseCreateWFormModel();
		model.setCaseTitle(title);
		model.setNote(noteEdit.getText().toString().trim());
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		Map<String, String> files = new HashMap<String, String>();
		// Part names count from 1 but file names from 0: with three pictures, ImageUrl1 to
		// ImageUrl3 point to casepic0.jpg to casepic2.jpg.
		for (int n = 0; n < Bimp.tempSelectBitmap.size(); n++) {
			files.put("ImageUrl" + (n + 1), getCacheDir().getAbsolutePath() + "/casepic" + n + ".jpg");
		}
		// The button stays disabled until parserJson runs, so a second tap cannot send the case
		// twice.
		submitButton.setEnabled(false);
		submitButton.setText("正在提交...");
		upload(model.getKey(), JavaBeanToMap.paramToMap(model), files);
	}

	@Override
	public void initView() {
		contentView = View.inflate(this, R.layout.activity_upload_case, null);
		// Clearing before the adapter is built makes the grid start empty, even if an earlier
		// screen left pictures in the shared list.
		Bimp.tempSelectBitmap.clear();
		setContentView(contentView);
		((TextView) findViewById(R.id.top_title)).setText("上传案例");
		findViewById(R.id.btn_back).setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_right);
		submitButton.setText("提交");
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.upload_case_title);
		noteEdit = (EditText) findViewById(R.id.upload_case_note);

		// 弹出选择界面
		photoPopup = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.posttopic_item, null);
		popupLayout = view.findViewById(R.id.ll_popup);
		photoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		photoPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setFocusable(true);
		photoPopup.setOutsideTouchable(true);
		photoPopup.setContentView(view);
		view.findViewById(R.id.parent).setOnClickListener(new UploadPopupCloseListener(this));
		view.findViewById(R.id.btn_take_photo1).setOnClickListener(new UploadTakePhotoListener(this));
		view.findViewById(R.id.btn_pick_photo).setOnClickListener(new AlbumPopupListener(this));
		view.findViewById(R.id.btn_cancel).setOnClickListener(new UploadPopupDismissListener(this));

		GridView photoGrid = (GridView) findViewById(R.id.upload_case_grid);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new UploadImageAdapter(this, this);
		photoAdapter.refresh();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new UploadGridItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_right) {
			submitCase();
		}
		super.onClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful camera result counts, and only while fewer than eight pictures are
		// held, so a ninth shot is dropped without a message.
		if (requestCode == ConstantNum.TAKE_PICTURE && resultCode == RESULT_OK && Bimp.tempSelectBitmap.size() < 8) {
			try {
				Bitmap bitmap = Bimp.revitionImageSize(Environment.getExternalStorageDirectory() + "/casephoto/casephoto.jpg");
				FileUtils.saveBitmap(bitmap, "" + System.currentTimeMillis());
				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(bitmap);
				Bimp.tempSelectBitmap.add(takePhoto);
			} catch (Exception e) {
				// If reading or saving fails, the error is only printed and the list stays
				// unchanged.
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从相册或拍照返回后刷新图片
		photoAdapter.refresh();
	}

	@Override
	protected void onDestroy() {
		// The list is a static member of Bimp, so it would keep its bitmaps after this screen is
		// gone.
		Bimp.tempSelectBitmap.clear();
		super.onDestroy();
	}

	@Override
	public void parserJson(String json) {
		// The button comes back on every response, success or not, so a failed upload can be tried
		// again.
		submitButton.setEnabled(true);
		submitButton.setText("提交");
		JsonMsg msg = ParserJsonUtils.parserJson(json);
		// A null result counts as a failure, and so does any code other than OK, in any letter
		// case.
		if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
			// The loop runs as many times as the list has entries, so it must come before the
			// clear below; clearing first would make the count zero and delete nothing.
			for (int n = 0; n < Bimp.tempSelectBitmap.size(); n++) {
				new File(getCacheDir().getAbsolutePath() + "/casepic" + n + ".jpg").delete();
			}
			Bimp.tempSelectBitmap.clear();
			RenvoViaApplication.showToast("案例上传成功");
			finish();
		} else {
			RenvoViaApplication.showToast("案例上传失败，请重新上传");
		}
	}
}
