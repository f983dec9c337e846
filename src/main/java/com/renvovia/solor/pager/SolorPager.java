/*
 * Gives one pager page that only shows the default_pull picture, scaled to fill; its data loading
 * and JSON handling do nothing.
 */
package com.renvovia.solor.pager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvovia.solor.R;
import com.renvovia.solor.base.BasePager;

/**
 * 任选婚礼人的一页：婚礼人图片
 */
public class SolorPager extends BasePager {

	public SolorPager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		ImageView imageView = new ImageView(context);
		// CENTER_CROP keeps the aspect ratio, scales the picture to fill the page and cuts off
		// what overflows.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(R.drawable.default_pull);
		return imageView;
	}

	@Override
	public void initData() {
	}

	@Override
	public void parserJson(String jsonString) {
	}
}
