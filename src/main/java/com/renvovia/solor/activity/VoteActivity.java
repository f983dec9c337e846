/*
 * Builds a vote for a plot step and submits it. The user enters a title, adds option rows, picks
 * single or multiple choice, and may attach photos through a camera or album popup. Picked images
 * live in the static Bimp.tempSelectBitmap list, which VoteImageAdapter shows again on each
 * resume. On submit, the option texts are gathered into one pipe-separated string and validated.
 * They are then packed with the stepSN and plotSN intent extras into a form model and uploaded
 * with the image paths through UpLoadUtils.
 */
package com.renvovia.solor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.formmodel.PlotVoteCreateWFormModel;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.JavaBeanToMap;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.UpLoadUtils;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/*
 * 创建婚礼进程的投票
 */

@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
public class VoteActivity extends BaseActivity implements View.OnClickListener {

	private ScrollView scrollView;
	GridView noScrollgridview;
	VoteImageAdapter adapter;
	
	private TextView titleView;
	private ImageButton back;
	private Button btn_upload, add_more;
	private LinearLayout optionLayout;
	private RadioButton radioButton;
	private RadioButton multiButton;
	// Maps an upload field name to a local file path for each selected image; putImageFiles fills
	// it right before uploading.
	private Map<String, String> imageFiles;
	private EditText et_title;
	// true 单选标识
	boolean isSingleVote = true;
	
	View parentView;
	PopupWindow pop = null;
	LinearLayout ll_popup;
	// Holds pipe-terminated option texts such as "Red|Blue|". It is reused across submits and
	// emptied at the start of saveVote.
	StringBuffer options = new StringBuffer();

	// Records one path per selected image, numbered from 1. With two images, ImageUrl1 maps to
	// cache/votepic1.jpg and ImageUrl2 to cache/votepic2.jpg. Only the paths are recorded here.
	private void putImageFiles() {
		for (int n = 0; n < Bimp.tempSelectBitmap.size(); n++) {
			imageFiles.put("ImageUrl" + (n + 1), getCacheDir().getAbsolutePath() + "/votepic" + (n + 1) + ".jpg");
		}
	}
	// Walks the view tree depth first, descending into nested groups. It appends each non-blank
	// trimmed EditText text followed by "|". For example, fields "Red", "" and "Blue" give
	// "Red|Blue|".
	private void collectOptions(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof ViewGroup) {
				collectOptions((ViewGroup) group.getChildAt(i));
			} else if (group.getChildAt(i) instanceof EditText) {
				String option = ((EditText) group.getChildAt(i)).getText()
						.toString().trim();
				if (!StringUtils.isEmpty(option)) {
					options.append(option + "|");
				}
			}
		}
	}
	// Validation runs in order and stops at the first failure with a toast: blank title, no
	// options, fewer than two options, then neither choice button checked.
	private void saveVote() {
		Intent intent = getIntent();
		String stepSN = intent.getStringExtra("stepSN");
		String plotSN = intent.getStringExtra("plotSN");
		// 每次提交重新收集选项
		options.setLength(0);
		collectOptions(optionLayout);
		String voteType = "1";
		if (StringUtils.isEmpty(et_title.getText().toString().trim())) {
			RenvoViaApplication.showToast("投票标题不能为空.");
		} else if (StringUtils.isEmpty(options.toString())) {
			RenvoViaApplication.showToast("选项不能为空");
		} else if (options.toString().trim().substring(0, options.length() - 1).split("\\|").length < 2) {
			RenvoViaApplication.showToast("至少填写两个选项");
		} else if (radioButton.isChecked() || multiButton.isChecked()) {
			PlotVoteCreateWFormModel model = new PlotVoteCreateWFormModel();
			model.ItemTitles = options.toString().substring(0, options.length() - 1);
			model.PlotSN = plotSN;
			model.setStamp(RenvoViaApplication.getStamp());
			model.setToken(RenvoViaApplication.getToken());
			model.StepSN = stepSN;
			model.VoteTitle = et_title.getText().toString().trim();
			// Vote type 1 is single choice and 2 is multiple; the type comes from isSingleVote,
			// not from the button states tested above.
			if (isSingleVote) {
				voteType = "1";
			} else {
				voteType = "2";
			}
			model.VoteType = Integer.parseInt(voteType);
			putImageFiles();
			Map params = JavaBeanToMap.paramToMap(model);
			// The button label changes to a submitting message before the upload starts.
			// VoteUploadResultCallback receives the outcome, and any exception thrown here only
			// shows a toast.
			btn_upload.setText("正在提交...");
			try {
				UpLoadUtils.upload(model.getKey(), params, imageFiles, new VoteUploadResultCallback(VoteActivity.this));
			} catch (Exception e) {
				RenvoViaApplication.showToast("图片上传失败，请重新上传");
			}
		} else {
			RenvoViaApplication.showToast("请选择单选或者多选.");
		}
	}
	
	// Asks the camera to write into votephoto/votephoto.jpg on external storage, creating the
	// folder when missing. The fixed name means each capture overwrites the previous one, and
	// onActivityResult reads that same path under the TAKE_PICTURE request code. Without mounted
	// storage it only shows a toast.
	public void openCamera() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				File path = new File(Environment.getExternalStorageDirectory() + "/votephoto");
				if (!path.exists()) {
					path.mkdirs();
				}
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				File file = new File(path, "votephoto.jpg");
				Uri photoURI = Uri.fromFile(file);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(intent, ConstantNum.TAKE_PICTURE);
			} catch (Exception e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void parserJson(String json) {}
	@Override
	public void initView() {
		Res.init(this);
		PublicWay.activityList.add(this);
		imageFiles = new HashMap<String, String>();
		parentView = View.inflate(this, R.layout.vote_test, null);
		// The image list is static and shared, so it is emptied before the grid is built and each
		// vote starts without earlier picks.
		Bimp.tempSelectBitmap.clear();
		setContentView(parentView);
		scrollView = (ScrollView) parentView.findViewById(R.id.sc);
		noScrollgridview = (GridView) parentView.findViewById(R.id.noScrollgridview);
		titleView = (TextView) parentView.findViewById(R.id.topic);
		back = (ImageButton) parentView.findViewById(R.id.back);
		btn_upload = (Button) parentView.findViewById(R.id.btn_upload);
		add_more = (Button) parentView.findViewById(R.id.add_more);
		optionLayout = (LinearLayout) parentView.findViewById(R.id.layout);
		radioButton = (RadioButton) parentView.findViewById(R.id.radiobutton);
		multiButton = (RadioButton) parentView.findViewById(R.id.radioButton);
		// Single choice is checked by default, which matches isSingleVote's initial value of true.
		radioButton.setChecked(true);
		et_title = (EditText) parentView.findViewById(R.id.et_title);
		titleView.setText("投票");
		back.setOnClickListener(this);
		btn_upload.setOnClickListener(this);
		add_more.setOnClickListener(this);
		multiButton.setOnCheckedChangeListener(new VoteCheckedChangeListener(this));
		
		// 弹出选择界面
		pop = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.posttopic_item,null);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with the focusable and outside-touchable flags lets a tap
		// outside the popup dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		Button btn_take_camera = (Button) view.findViewById(R.id.btn_take_photo1);
		Button btn_pick_photo = (Button) view.findViewById(R.id.btn_pick_photo);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		// 添加弹出窗口创建选择
		parent.setOnClickListener(new VotePopupCloseListener(this));
		btn_take_camera.setOnClickListener(new VoteTakePhotoListener(this));
		btn_pick_photo.setOnClickListener(new VoteAlbumListener(this));
		btn_cancel.setOnClickListener(new VotePopupDismissListener(this));
		
		
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new VoteImageAdapter(VoteActivity.this,VoteActivity.this);
		// Refresh runs here and again on every resume, so the grid shows images added while
		// another screen was in front.
		adapter.refresh();
		noScrollgridview.setAdapter(adapter);
		
		noScrollgridview.setOnItemClickListener(new VoteGridItemClickListener(this));
		
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Empties the shared image list before leaving, so no selection outlives this screen.
			Bimp.tempSelectBitmap.clear();
			this.onBackPressed();
			break;

		case R.id.add_more:
			LinearLayout	layout_add = (LinearLayout) View.inflate(this, R.layout.vote_item, null);
			// Caps the option layout at eight child views. At that count it shows a toast and adds
			// no row.
			if (optionLayout.getChildCount() >= 8) {
				RenvoViaApplication.showToast("最多只能增加4条选项.");
				break;
			}
			optionLayout.addView(layout_add);
			scrollView.fullScroll(View.FOCUS_DOWN);
			break;

		case R.id.btn_upload:
			saveVote();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		switch (requestCode) {
		case ConstantNum.TAKE_PICTURE:
			// A photo is kept only while fewer than eight images are selected and the camera
			// returned RESULT_OK; otherwise the result is ignored.
			if (Bimp.tempSelectBitmap.size() < 8) {
				if (resultCode == RESULT_OK) {
					try {
						// Loads the file openCamera asked for through Bimp.revitionImageSize and
						// saves a copy named by the current milliseconds. It then appends the
						// photo to the shared list, which the grid picks up in onResume, since
						// Android runs that after onActivityResult. Any failure is printed and the
						// photo is dropped.
						Bitmap bitmap = Bimp.revitionImageSize(Environment.getExternalStorageDirectory()+ "/votephoto/votephoto.jpg");
						FileUtils.saveBitmap(bitmap, "" + System.currentTimeMillis());
						ImageItem takePhoto = new ImageItem();
						takePhoto.setBitmap(bitmap);
						Bimp.tempSelectBitmap.add(takePhoto);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		Bimp.tempSelectBitmap.clear();
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		adapter.refresh();
		super.onResume();
	}

	
}
