/*
 * Shows a news photo album as swipeable, zoomable pages with a note and page count, plus save and
 * share buttons. initView binds the views and starts a GET for the album named by the intent's
 * newSN extra. The reply handed to parserJson builds one PhotoView per image, installs the pager
 * adapter and page listener, and fills in the first note and the total. The save button downloads
 * the image of the current page to external storage. The share button passes the intent's title
 * and note extras to the share helper.
 */
package com.renvovia.solor.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.NewsDetailFormModel;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.ShareUitls;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.NewsDetailViewModel;
import com.king.photo.zoom.PhotoView;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** 图集详情 */
public class PicListDetailActivity extends BaseActivity implements View.OnClickListener {
	List<NewsDetailViewModel.NewsImagePartModel> images;
	private NewsDetailViewModel newsDetail;
	private String newsSN;
	private ViewPager viewPager;
	TextView pageIndexView,  noteView;
	private TextView pageCountView;
	List<ImageView> imageViews;
	private ImageButton backButton,  shareButton;
	ImageButton saveButton;
	boolean barsShown = true;
	LinearLayout topBar, bottomBar;
	ProgressBar progressBar;

	/**
	 * imageViews must exist before the request goes out, because parserJson appends to it when the
	 * reply arrives.
	 */
	private void initFromIntent() {
		imageViews = new ArrayList<ImageView>();
		this.newsSN = getIntent().getStringExtra("newSN");
		requestDetail();
	}

	/** 请求图集详情 */
	private void requestDetail() {
		NewsDetailFormModel request = new NewsDetailFormModel(this);
		// With no newSN extra no request is sent, so the pager stays empty and images stays null.
		if (!StringUtils.isEmpty(newsSN)) {
			request.setNewSN(newsSN);
			netWork(NetWorkType.GET, request);
		}
	}

	public void downloadImage(String url, String savePath) {
		HttpUtils http = new HttpUtils();
		http.download(url, savePath, new SaveImageCallBack(this, savePath));
	}

	@Override
	public void initView() {
		setContentView(R.layout.piclist_detail_activity);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pageIndexView = (TextView) findViewById(R.id.pageIndex);
		pageCountView = (TextView) findViewById(R.id.pageCount);
		noteView = (TextView) findViewById(R.id.note);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		topBar = (LinearLayout) findViewById(R.id.topBar);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		saveButton = (ImageButton) findViewById(R.id.saveButton);
		saveButton.setOnClickListener(this);
		shareButton = (ImageButton) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(this);
		noteView.setMovementMethod(ScrollingMovementMethod.getInstance());
		// 读取intent参数
		initFromIntent();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		case R.id.saveButton:
			// The file name is the first 8 characters of a random UUID followed by the current
			// time in milliseconds, which makes a clash between two saves unlikely.
			String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/HLS/piclist/" + UUID.randomUUID().toString().substring(0, 8) + System.currentTimeMillis() + ".png";// 图片保存路径
			try {
				// Pager index and list index match because parserJson adds one view per image in
				// order, even for an image with no URL.
				downloadImage(images.get(viewPager.getCurrentItem()).getImageUrl(), savePath);
			} catch (Exception e) {
				// No image yet (not loaded or none in the album): the user is told that nothing was saved.
				e.printStackTrace();
				RenvoViaApplication.showToast("保存失败！");
			}
			break;
		case R.id.shareButton:
			// The SDK is started on each share tap and stopped once in onDestroy.
			ShareSDK.initSDK(this);
			// The shared picture is always the first image, whatever page is showing; with no images
			// (not loaded yet, or none in the album) the title and note are shared without one.
			ShareUitls.startShare(this.getIntent().getStringExtra("newsTitle"), this.getIntent().getStringExtra("newsNote"), images == null ? null : images.get(0).ImageUrl, this);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			newsDetail = ParserJsonUtils.parserJson(json, NewsDetailViewModel.class, this);
			if (newsDetail != null) {
				if (newsDetail.getImages() != null && newsDetail.getImages().size() > 0) {
					images = newsDetail.getImages();
					// 初始化图片视图
					for (int i = 0; i < images.size(); i++) {
						PhotoView imageView = new PhotoView(this);
						// An image without a URL is left blank but still gets a page, keeping page
						// i tied to images[i] for saving.
						if (!StringUtils.isEmpty(images.get(i).getImageUrl())) {
							LogUtils.i("---图集详情Url--" + images.get(i).getImageUrl());
							IVUtils.setPicture(imageView, images.get(i).getImageUrl());
						}
						imageView.setOnPhotoTapListener(new PicTapListener(this));
						imageViews.add(imageView);
					}
					// 轮播数据设置
					viewPager.setAdapter(new PicPagerAdapter(this, imageViews, this));
					viewPager.setCurrentItem(0);
					// 页面初始值设置
					noteView.setText(images.get(0).getNote());
					// Only the total goes into pageCountView here; pageIndexView is not written in
					// this class.
					pageCountView.setText(images.size() + "");
					// 注册page停止切换事件
					viewPager.setOnPageChangeListener(new PicPageChangeListener(this));
				}
			}
		}
	}
}
