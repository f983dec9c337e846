/*
 * Runs a registration form page inside LoginActivity: it fetches a category dictionary, then an
 * area list, checks the typed fields, the spinners and the picked head photo, and uploads them
 * with the photo file. The requestStep field links requests to replies: each request sets it
 * first, and parserJson dispatches on it to handleClassifyResult, loadCityList or
 * handleUploadResult. The area list is read from the "cityList" preference when it is cached and
 * fetched only otherwise. A picked photo arrives through onPhotoPicked, which writes
 * head_photo.jpg to the cache directory; a parsed upload reply deletes that file, saves the login,
 * starts chat login and switches LoginActivity's page.
 */
package com.renvovia.solor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.SolorInforCreateWFormModel;
import com.renvovia.solor.tool.ClassifyHelper;
import com.renvovia.solor.tool.FileUtils;
import com.renvovia.solor.tool.HLSAPI;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.JavaBeanToMap;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.ThreeLinkage;
import com.renvovia.solor.viewmodel.AccountLoginViewModel;
import com.renvovia.solor.viewmodel.DictAreaViewModel;
import com.renvovia.solor.viewmodel.SolorInforCreateViewModel;
import com.easemob.chat.EMChatManager;
import com.sydedex.utils.ChatLoginUtils;
import com.bradazo.PhotoPickerAty;
import com.bradazo.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 信息创建页面
 */
public class InforCreatePager extends BasePager implements View.OnClickListener {
	private ImageView headImage;
	private EditText nameInput;
	private Spinner genderSpinner;
	private EditText mobileInput;
	private Spinner categorySpinner;
	private EditText emailInput;
	/**
	 * 返回按钮
	 */
	private ImageButton backButton;
	private EditText profileInput;
	private Button submitButton;
	private TextView titleView;
	private SolorInforCreateWFormModel form;
	/**
	 * -1 means no gender chosen yet; GenderSelectListener writes 1 to 3 here.
	 */
	int gender = -1;
	private Spinner provinceSpinner;
	private Spinner citySpinner;
	private Spinner districtSpinner;
	private ThreeLinkage areaLinkage;

	private ClassifyHelper classifyHelper;
	/**
	 * Tells parserJson which request a reply answers: 1 for the category dictionary, 3 for the
	 * area list, 4 for the upload.
	 */
	private int requestStep = 1;

	public InforCreatePager(Context context) {
		super(context);
	}

	/**
	 * Checks the fields in screen order and returns at the first failure with one toast. Along the
	 * way it copies name, mobile, email and profile into form, and submitForm relies on those
	 * copies.
	 */
	private boolean validateForm() {
		form.TrueName = nameInput.getText().toString().trim();
		if (StringUtils.isEmpty(form.TrueName)) {
			RenvoViaApplication.showToast("请填写姓名");
			return false;
		}
		if (gender == -1) {
			RenvoViaApplication.showToast("请选择性别");
			return false;
		}
		form.Mobile = mobileInput.getText().toString().trim();
		if (StringUtils.isEmpty(form.Mobile)
				|| !PhoneUtils.isMobile(form.Mobile)) {
			RenvoViaApplication.showToast("请填写正确的手机号码");
			return false;
		}
		// 类型数据尚未加载
		if (classifyHelper == null) {
			RenvoViaApplication.showToast("网络不给力,请稍等");
			return false;
		}
		// A classify of -1 is treated as no category chosen.
		if (classifyHelper.classify == -1) {
			RenvoViaApplication.showToast("请选择类型");
			return false;
		}
		// 邮箱
		form.Email = emailInput.getText().toString().trim();
		if (StringUtils.isEmpty(form.Email)) {
			RenvoViaApplication.showToast("请填写邮箱");
			return false;
		}
		if (!PhoneUtils.isEmail(form.Email)) {
			RenvoViaApplication.showToast("请填写正确的邮箱");
			return false;
		}
		// 地址
		if (areaLinkage == null) {
			RenvoViaApplication.showToast("网络不给力,请稍等");
			return false;
		}
		// Levels are checked top down, so a chosen province with no city reports the city.
		if (areaLinkage.getArea1() == -1) {
			RenvoViaApplication.showToast("请选择省份");
			return false;
		}
		if (areaLinkage.getArea2() == -1) {
			RenvoViaApplication.showToast("请选择城市");
			return false;
		}
		if (areaLinkage.getArea3() == -1) {
			RenvoViaApplication.showToast("请选择镇区");
			return false;
		}
		// 简介
		form.Profile = profileInput.getText().toString().trim();
		if (StringUtils.isEmpty(form.Profile)) {
			RenvoViaApplication.showToast("请填写业务简介");
			return false;
		}
		if (StringUtils.isEmpty(form.Profile)) {
			RenvoViaApplication.showToast("请填写业务简介");
			return false;
		}
		// ImageUrl is set only by onPhotoPicked, so a photo must have been picked since initData
		// built this form.
		if (StringUtils.isEmpty(form.ImageUrl)) {
			RenvoViaApplication.showToast("请选择头像图片");
			return false;
		}
		return true;
	}

	/**
	 * Fills the fields that validation does not cover from the area and category helpers, the
	 * application and the hosting LoginActivity, then uploads.
	 */
	private void submitForm() {
		if (!validateForm()) {
			return;
		}
		//开始上传表单信息
		form.A1SN = areaLinkage.getArea1();
		form.A2SN = areaLinkage.getArea2();
		form.A3SN = areaLinkage.getArea3();
		form.CateXSN = classifyHelper.classify;
		LogUtils.i("==============fModel.CateXSN 类型=================" + form.CateXSN);
		// Carries the 1 to 3 value from the gender spinner.
		form.SexyType = gender;
		form.Token = RenvoViaApplication.getToken();
		// 根据屏幕分辨率设置图片宽高
		String fen = PhoneUtils.getFen((LoginActivity) context);
		String[] size = fen.split("\\*");// 按*进行截取
		// The resolution string is split on '*', first part width, second part height; "720*1280"
		// gives Width 720 and Height 1280. The string must hold a '*' with numbers on both sides.
		form.Width = Integer.valueOf(size[0]);
		form.Height = Integer.valueOf(size[1]);
		form.Code = RenvoViaApplication.getCode();
		form.AccountType = 2;
		// Name and password come from the "name" and "password" extras of the intent that started
		// LoginActivity.
		form.AliasName = ((LoginActivity) context).getIntent()
				.getStringExtra("name");
		form.Password = ((LoginActivity) context).getIntent().getStringExtra(
				"password");
		// 头像文件路径
		form.ImageUrl = context.getCacheDir().getAbsolutePath()
				+ "/head_photo.jpg";
		Map param = JavaBeanToMap.paramToMap(
				form);
		// 文件
		Map urlMap = JavaBeanToMap.urlToMap(form);
		// Set before upload so parserJson sends the reply to handleUploadResult.
		requestStep = 4;
		upload(form.getKey(), param,
				urlMap);
	}

	/**
	 * 处理上传结果
	 */
	private void handleUploadResult(String jsonStr) {
		LogUtils.i("=========parserUpload=================" + jsonStr);
		// A reply that does not parse leaves the page as it is and keeps head_photo.jpg, so the
		// user can submit again.
		AccountLoginViewModel model = ParserJsonUtils.parserJson(jsonStr, AccountLoginViewModel.class,context);
		if (model != null) {
			// 删除头像文件
			new File(context.getCacheDir().getAbsolutePath()
					+ "/head_photo.jpg").delete();
			// 上传成功,进入到下一页面
			LoginActivity.saveLoginAndStart(model, context, false);
			//使用用户流水号去登陆环信和环信最近聊天人的列表
			ChatLoginUtils.saveAccount(context, model.AccountSN + "", HLSAPI.HXPASS,
					model.AliasName);
			ChatLoginUtils.login(context);
			EMChatManager.getInstance().loadAllConversations();
			// Only a parsed reply reaches this page switch.
			goToStep(9);
		}
	}

	/**
	 * 从相册中挑选照片
	 */
	private void pickPhoto() {
		// onPhotoPicked acts only on request code 1012, so the two values must stay equal.
		Intent intent = new Intent(context, PhotoPickerAty.class);
		((LoginActivity) context).startActivityForResult(intent,
				1012);
	}

	/**
	 * The context must be a LoginActivity, or the cast throws ClassCastException.
	 */
	public void goToStep(int stepCode) {
		((LoginActivity) context).setCurrentPage(stepCode);
	}

	/**
	 * Any other result code, such as a cancel, leaves the shown photo and ImageUrl unchanged.
	 */
	public void onPhotoPicked(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1012) {
			switch (resultCode) {
			case Activity.RESULT_OK: {
				Uri uri = data.getParcelableExtra("ImageUri");
				Bitmap bitmap = BitmapUtils.decodeUri(context, uri);
				// Only the displayed copy is rounded; the full decoded bitmap is what gets saved
				// and uploaded.
				headImage.setImageBitmap(IVUtils.toRoundBitmap(bitmap));
				// 保存图片到本地
				FileUtils.bitMap2File(bitmap, context.getCacheDir()
						.getAbsolutePath() + "/", "head_photo.jpg");
				// 将图片地址赋值给form表单用于上传
				if (!StringUtils.isEmpty((context.getCacheDir()
						.getAbsolutePath() + "/head_photo.jpg")))
					form.setImageUrl(context.getCacheDir().getAbsolutePath()
							+ "/head_photo.jpg");
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Takes the area list either fresh from the network or from the cached copy. Null input or a
	 * reply that is no area list leaves areaLinkage null, and validateForm then keeps asking the
	 * user to wait.
	 */
	public void loadCityList(String cityList) {
		if (cityList != null) {
			DictAreaViewModel model = ParserJsonUtils.parserJson(cityList, DictAreaViewModel.class, context);
			if (model == null)
				return;
			// 加载完数据之后立刻初始化联动效果辅助的工具
			areaLinkage = new ThreeLinkage(context, model.Area1s,
					model.Area2s, model.Area3s, provinceSpinner,
					citySpinner, districtSpinner);
			areaLinkage.LinKage();
		}
	}

	@Override
	public void initData() {
		// A fresh form and step 1 mean that re-entering the page starts again from the category
		// request and needs a new photo pick.
		requestStep = 1;
		form = new SolorInforCreateWFormModel();
		netWork(NetWorkType.GET, "/api/solor/inforcreate/");
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.solor_inforcreate, null);
		headImage = (ImageView) view.findViewById(R.id.headImage);
		nameInput = (EditText) view.findViewById(R.id.name);
		genderSpinner = (Spinner) view.findViewById(R.id.gender);
		mobileInput = (EditText) view.findViewById(R.id.mobile);
		categorySpinner = (Spinner) view.findViewById(R.id.category);
		emailInput = (EditText) view.findViewById(R.id.email);
		backButton = (ImageButton) view.findViewById(R.id.backButton);
		profileInput = (EditText) view.findViewById(R.id.profile);
		submitButton = (Button) view.findViewById(R.id.submitButton);
		titleView = (TextView) view.findViewById(R.id.titleView);
		// 地址
		provinceSpinner = (Spinner) view.findViewById(R.id.provinceSpinner);
		citySpinner = (Spinner) view.findViewById(R.id.cityspinner);
		districtSpinner = (Spinner) view.findViewById(R.id.districtSpinner);

		// Order matters: ArrayAdapter ids equal positions, so the first, second and third entries
		// become gender 1, 2 and 3.
		List<String> list = new ArrayList<String>();
		list.add("保密");
		list.add("男");
		list.add("女");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, list);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		genderSpinner.setAdapter(adapter);
		genderSpinner
				.setOnItemSelectedListener(new GenderSelectListener(this));
		titleView.setText("婚礼人注册");
		headImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			// Back goes to page 7 of LoginActivity, as the system back key does.
			goToStep(7);
			break;
		case R.id.headImage:
			// 手动选择头像
			pickPhoto();
			break;
		case R.id.submitButton:
			submitForm();
			break;
		}
	}

	@Override
	public void parserJson(String response) {
		LogUtils.i("=====婚礼人认证页面=======" + response);
		// Empty replies are dropped for every step, and requestStep stays as it was.
		if (!StringUtils.isEmpty(response)) {
			switch (requestStep) {
			// 加载数据字典,并刷新类型控件
			case 1:
				handleClassifyResult(response);
				break;
			case 3:
				loadCityList(response);
				// 缓存下城市数据,只缓存能用的
				if (areaLinkage != null)
					SharedPreferencesUtil.saveString(context, "cityList",
							response);
				break;
			// 处理上传结果
			case 4:
				handleUploadResult(response);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 处理类型加载结果
	 */
	private void handleClassifyResult(String dictCateXs) {
		SolorInforCreateViewModel model = ParserJsonUtils.parserJson(dictCateXs, SolorInforCreateViewModel.class,context);
		// A reply that does not parse leaves classifyHelper null and fetches no areas, so
		// validateForm keeps asking the user to wait.
		if (model != null) {
			classifyHelper = new ClassifyHelper(context,
					model.CateXs, categorySpinner);
			classifyHelper.getClassify();
			// 地区
			String cityList = SharedPreferencesUtil.getString(context,
					"cityList", null);
			// The cached list saves a request; step 3 is fetched only when no list has been
			// cached.
			if (cityList == null) {
				requestStep = 3;

				netWork(NetWorkType.GET, "/api/dict/arealist/");
			} else {
				loadCityList(cityList);
			}
		}
	}

}
