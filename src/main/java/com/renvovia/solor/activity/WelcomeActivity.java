/*
 * Shows the splash screen, optionally checks the server for a newer version, then starts the main
 * flow through WelcomeStartTask after one second. initView creates a launcher shortcut once, then
 * either runs checkVersion or schedules the start directly. parserJson compares the server's
 * VersionTitle with the installed version name, then either schedules the start or shows an
 * uncancelable update dialog. downloadApk saves an update package to external storage and reports
 * to UpdateDownloadCallback.
 */
package com.renvovia.solor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.AppControler;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.ManuVersionFormModel;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.NetUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.solor.viewmodel.ManuVersionViewModel;
import com.lidroid.xutils.HttpUtils;

import java.util.Arrays;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

	/* 升级组件 */
	ManuVersionViewModel versionInfo;
	private TextView versionText;
	private Button confirmButton, cancelButton;
	// 更新提示对话框
	AlertDialog versionDialog;
	// 下载显示
	TextView loadingText;
	/*升级组件结束*/

	
	/**
	 * 启动事件
	 */
	private Handler handler = new WelcomeMessageHandler(this);
	
	
	/**
	 * Sends the installed version name with platform type 1 as a GET through netWork. With no
	 * connection it shows a toast and finishes the activity, and no start is scheduled.
	 */
	private void checkVersion() {
		ManuVersionFormModel model = new ManuVersionFormModel();
		model.PlatType = 1;
		model.Version = getVersionName();
		if (NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
			netWork(NetWorkType.GET, model);
		} else {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			finish();
		}
	}
	/**
	 * Reads versionInfo, so it must run after parserJson has set that field. The note text is
	 * split on single spaces into one list row per piece, so "Faster Safer" shows two rows.
	 */
	final void showVersionDialog() {
		AlertDialog.Builder versionDialogBuilder = new AlertDialog.Builder(this);
		View dialogView = View.inflate(this, R.layout.welcome_version_dialog, null);
		TextView newVersionTitle = (TextView) dialogView.findViewById(R.id.version_title);
		newVersionTitle.setText("版本号:" + versionInfo.VersionTitle);
		ListView versionList = (ListView) dialogView.findViewById(R.id.version_list);
		List<String> noteLines = Arrays.asList(versionInfo.VersionNote.split(" "));
		versionList.setAdapter(new WelcomeListAdapter(this,noteLines, this));
		confirmButton = (Button) dialogView.findViewById(R.id.confirm_version);
		cancelButton = (Button) dialogView.findViewById(R.id.cancel_version);

		cancelButton.setOnClickListener(new WelcomeDismissClickListener(this));
		confirmButton.setOnClickListener(new WelcomeUpdateClickListener(this));
		versionDialogBuilder.setCancelable(false);
		versionDialog = versionDialogBuilder.create();
		versionDialog.setView(dialogView, 0, 0, 0, 0);
		versionDialog.show();
		// The window height, 180 dp converted to pixels and centred, is set after show() on the
		// dialog's created window.
		WindowManager.LayoutParams win = versionDialog.getWindow().getAttributes();
		win.height = DensityUtils.dip2px(context, 180);
		win.gravity = Gravity.CENTER;
		versionDialog.getWindow().setAttributes(win);
	}
	
	// 延迟启动主程序
	protected void startMainDelayed() {
		// Used by initView when no check is needed and by every parserJson outcome except the
		// update dialog.
		handler.postDelayed(new WelcomeStartTask(this), 1000);
	}
	/**
	 * 下载程序
	 * 
	 * @param url 安装包地址
	 * @param version 版本号，用于文件名
	 */
	public void downloadApk(String url, final String version,
			final Context context, final TextView loadingText) {
		// Does nothing when external storage is not mounted. Otherwise the file name embeds the
		// version, so version "2.1" gives ExampleApp2.1.apk at the storage root.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			HttpUtils util = new HttpUtils();
			String apkPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/ExampleApp" + version + ".apk";
			util.download(url, apkPath, new UpdateDownloadCallback(this,context, loadingText));
		}
	}
	/**
	 * 获取当前的版本名称.
	 * 
	 * @return 当前版本名称，获取失败时为空字符串
	 */
	public String getVersionName() {
		PackageManager manager = this.getPackageManager();
		// Falls back to an empty string when the package lookup fails, so callers always get a
		// non-null value.
		String versionName = "";
		try {
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	// 在桌面添加快捷方式
	public void createShortcut() {
		// The shortCut preference guards the install broadcast, and it is set to true right after
		// the broadcast is sent.
		boolean shortcutCreated = SharedPreferencesUtil.getBoolean(this, "shortCut",false);
		if (!shortcutCreated) { 
			Intent intent = new Intent();
			intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "ExampleApp"); 
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeResource(getResources(), R.drawable.handlisong)); 
			Intent shortIntent = new Intent();
			shortIntent.setAction(Intent.ACTION_MAIN);
			shortIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			shortIntent.setClassName(getPackageName(), WelcomeActivity.class.getName());
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortIntent); 
			sendBroadcast(intent);
			Toast.makeText(this, "已创建快键方式", Toast.LENGTH_SHORT).show();
			SharedPreferencesUtil.saveBoolean(this, "shortCut", true);
		}
	}
	
	@Override
	public void parserJson(String json) {
		// A null response, or one ParserJsonUtils returns null for, is treated like a matching
		// version and schedules the main flow.
		if (json != null) {
			versionInfo = ParserJsonUtils.parserJson(json,
					ManuVersionViewModel.class, this);
			if (versionInfo != null) {
				String versionName = versionInfo.VersionTitle;
				// Stores the server's latest version in the application before comparing,
				// whichever branch follows.
				RenvoViaApplication.setLatestVersion(versionName);
				// The comparison is exact string equality, so "2.1" against "2.1.0" counts as
				// different and shows the dialog.
				if (getVersionName().equals(versionName)) {
					startMainDelayed();
				} else {
					// 版本不同，提示更新
					showVersionDialog();
				}
			} else {
				startMainDelayed();
			}
		} else {
			startMainDelayed();
		}
	}
	@Override
	public void initView() {
	setContentView(R.layout.welcome);
	StatService.setLogSenderDelayed(10);
	versionText = ((TextView) findViewById(R.id.versionText));
	versionText.setText("版本号:" + getVersionName());
	loadingText = (TextView) findViewById(R.id.loadingText);
	// AppControler.isUpdate decides whether the version check runs at all; the fade-in below
	// starts in both cases.
	boolean needsUpdate = AppControler.isUpdate();
	createShortcut();
	if (needsUpdate) {// 是否需要更新
		checkVersion();// 检测版本信息
	} else {
		startMainDelayed();
	}
	AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
	fadeIn.setDuration(800);
	View view = (View) findViewById(R.id.welcome_main_layout);
	view.startAnimation(fadeIn);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Reports pause here and resume below to StatService, matching the activity's lifecycle.
		StatService.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
