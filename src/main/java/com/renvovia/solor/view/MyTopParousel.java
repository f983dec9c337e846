/*
 * Builds a banner carousel. initView inflates a container with a pager slot and a dot row, then
 * processData creates a MyTopParouselViewPager, hands it the image URLs and the dot views, starts
 * rolling and places it in the slot. The pager repaints the shared viewList dots as pages change.
 * setClick, clearRoll and startRoll forward to that pager; setClick needs the pager to exist
 * already.
 */
package com.renvovia.solor.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.renvovia.solor.R;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.viewmodel.SettingAdvListViewModel.SettingAdvPartModel;

import java.util.ArrayList;
import java.util.List;

public class MyTopParousel {

	private Context context;
	private LinearLayout dots_ll;
	private LinearLayout ll_viewPager;
	private MyTopParouselViewPager rollViewPager;
	private List<String> imageUrlList;
	private List<View> viewList = new ArrayList<View>();

	public MyTopParousel(Context context, List<String> imageUrlList) {
		this.context = context;
		this.imageUrlList = imageUrlList;

	}

	/**
	 * Makes one 8 dp square dot per image with 3 dp side margins and highlights only the first.
	 * Clearing the row and viewList first keeps repeated calls from stacking extra dots.
	 */
	private void initDot() {
		dots_ll.removeAllViews();
		viewList.clear();
		for (int i = 0; i < imageUrlList.size(); i++) {
			View view = new View(context);
			if (i == 0) {
				view.setBackgroundResource(R.drawable.page_hit);
			} else {
				view.setBackgroundResource(R.drawable.page);
			}
			int width = DensityUtils.dip2px(context, 8);
			int margin = DensityUtils.dip2px(context, 3);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
			params.setMargins(margin, 0, margin, 0);
			dots_ll.addView(view, params);
			viewList.add(view);
		}

	}

	public void clearRoll() {
		if (rollViewPager != null) {
			rollViewPager.clearRoll();

		}

	}

	/**
	 * Returns null when there are no images, so callers must check the result before adding it.
	 */
	public View initView() {

		View contentView = View.inflate(context, R.layout.view_top_parousel,
				null);
		ll_viewPager = (LinearLayout) contentView
				.findViewById(R.id.ll_viewPager);
		dots_ll = (LinearLayout) contentView.findViewById(R.id.dots_ll);

		// the carousel is shown for one or more images
		if (imageUrlList == null || imageUrlList.size() < 1) {
			return null;
		}

		processData();
		return contentView;
	}

	/**
	 * Relies on initView having set ll_viewPager and dots_ll. Each call builds a new pager and
	 * replaces the previous one in the slot.
	 */
	public void processData() {
		boolean isEmpty = imageUrlList.size() <= 0;
		if (!isEmpty) {
			rollViewPager = new MyTopParouselViewPager(context);
			rollViewPager.setImgList(imageUrlList);
			initDot();
			rollViewPager.setPoints(viewList);
			rollViewPager.startRoll();
			ll_viewPager.removeAllViews();
			ll_viewPager.addView(rollViewPager);

		}
	}

	public void setClick(List<SettingAdvPartModel> list) {
		rollViewPager.setActUrls(list);
	}

	public void startRoll() {
		if (rollViewPager != null) {
			rollViewPager.roll();
		}
	}

}
