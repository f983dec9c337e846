/*
 * Shows a plot's step images full screen in a swipeable pager, with one indicator dot per image
 * and a popup offering to save a picture. initView inflates the root layout. readIntent then takes
 * the tapped position and the image SN list from the intent and posts a request for their details.
 * parserJson turns the reply into one PhotoView per image, sets the pager adapter and builds the
 * dots with the tapped one lit. It then opens the pager at that position and registers the
 * page-change listener.
 */
package com.renvovia.solor.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotStepImageDetailFormModel;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.PlotStepImageDetailViewModel;
import com.renvovia.solor.viewmodel.PlotStepImageDetailViewModel.PlotImageDetailViewModel;
import com.king.photo.zoom.PhotoView;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例图集页面
 */
@SuppressLint("InflateParams")
public class PlotImagesDetailActivity extends BaseActivity {
	ViewPager viewPager;
	/** viewpager显示的图片集合 */
	List<ImageView> imageViews;
	/** 缓存图片sn */
	private ArrayList<String> imageSNs;
	/** 点击图片的位置 */
	private int clickPosition;
	List<PlotImageDetailViewModel> images;
	/**
	 * Filled in the same order as the pager pages, so dot i belongs to page i.
	 */
	List<View> dotViews = new ArrayList<View>();
	private LinearLayout dotsLayout;
	/**
	 * Kept as the parent view that showAtLocation places the save popup against.
	 */
	private View rootView;
	PopupWindow popupWindow;

	/** 读取intent的参数 */
	private void readIntent() {
		// Defaults to the first picture when the clickPicPosition extra is missing.
		clickPosition = getIntent().getIntExtra("clickPicPosition", 0);
		imageSNs = getIntent().getStringArrayListExtra("imageSNs");
		imageViews = new ArrayList<ImageView>();
		requestImages();
	}

	/** 请求图片详情 */
	private void requestImages() {
		PlotStepImageDetailFormModel request = new PlotStepImageDetailFormModel();
		// The SN list from the intent is sent as given with a POST; a missing extra leaves it
		// null.
		request.ImageSNs = imageSNs;
		request.Stamp = RenvoViaApplication.getStamp();
		request.Token = RenvoViaApplication.getToken();
		netWork(NetWorkType.POST, request);

	}

	/** 保存图片弹窗 */
	@SuppressWarnings("deprecation")
	final void showSavePopup() {
		popupWindow = new PopupWindow(PlotImagesDetailActivity.this);
		View view = getLayoutInflater().inflate(R.layout.delete_demand, null);
		// 底部栏
		popupWindow.setWidth(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// An empty BitmapDrawable is set as background because, on older Android, a PopupWindow
		// without one does not close on outside touches or the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		// popupWindow消失
		RelativeLayout popupWindowMaskLayout = (RelativeLayout) view.findViewById(R.id.delete_layout);
		Button saveButton = (Button) view.findViewById(R.id.delete);
		// The delete layout is reused for saving: the confirm button is relabelled and
		// delete_button_layout is hidden.
		saveButton.setText("保存图片");
		Button cancelButton = (Button) view.findViewById(R.id.delete_cancel);
		((LinearLayout) view.findViewById(R.id.delete_button_layout)).setVisibility(View.GONE);
		popupWindowMaskLayout.setOnClickListener(new PlotImageDismissClickListener(this));
		// 保存
		saveButton.setOnClickListener(new PlotImageSaveClickListener(this));
		// 取消
		cancelButton.setOnClickListener(new PlotImageCancelClickListener(this));
	}

	@SuppressWarnings("deprecation")
	private void buildDots() {
		// The layout and list are emptied first, so a rebuild leaves exactly one dot per image
		// view.
		dotsLayout.removeAllViews();
		dotViews.clear();
		for (int i = 0; i < imageViews.size(); i++) {
			View dotView = new View(this);
			// Only the dot at clickPosition starts white, matching the page selected right after
			// the dots are built.
			if (i == clickPosition) {
				dotView.setBackgroundResource(R.drawable.dot_white);
			} else {
				dotView.setBackgroundResource(R.drawable.dot_gray);
			}
			// Each dot is a 7 dp square; the 6 left and right margins are given in raw pixels.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(this, 7), DensityUtils.dip2px(this, 7));
			layoutParams.setMargins(6, 0, 6, 0);
			dotsLayout.addView(dotView, layoutParams);
			dotViews.add(dotView);
		}
	}

	public void downloadImage(String url, String savePath) {
		HttpUtils http = new HttpUtils();
		http.download(url, savePath, new ImageSaveCallback(this, savePath));
	}

	@Override
	public void initView() {
		rootView = getLayoutInflater().inflate(R.layout.plot_image_detail, null);
		setContentView(rootView);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		dotsLayout = (LinearLayout) findViewById(R.id.dotsLayout);
		readIntent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this); 
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			PlotStepImageDetailViewModel viewModel = ParserJsonUtils.parserJson(json, PlotStepImageDetailViewModel.class, this);
			if (viewModel != null) {
				// A reply with no image list, or an empty one, leaves the pager without an
				// adapter.
				if (viewModel.getImages() != null) {
					images = viewModel.getImages();
					if (images.size() > 0) {
						// 初始化图片视图
						for (int i = 0; i < images.size(); i++) {
							PhotoView imageView = new PhotoView(this);
							IVUtils.setPicture(imageView, images.get(i).ImageUrl);
							imageViews.add(imageView);
							imageView.setOnPhotoTapListener(new PlotImageTapListener(this));
							imageView.setOnLongClickListener(new PlotImageLongClickListener(this));
						}

						// 数据设置
						viewPager.setAdapter(new PlotImagePagerAdapter(this, imageViews, this));
						// Dots are built after the adapter is set and before the jump to
						// clickPosition, so the lit dot and the shown page agree.
						buildDots();
						viewPager.setCurrentItem(clickPosition);

						// 注册page停止切换事件
						viewPager.setOnPageChangeListener(new PlotImagePageChangeListener(this));
					}
				}
			}
		}
	}
}
