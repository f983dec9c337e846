/*
 * Keeps the page hint in step with the ViewPager. Only page selection is handled; the scroll
 * callbacks stay empty.
 */
package com.renvovia.solor.activity;

import android.support.v4.view.ViewPager;

/**
 * 翻页时提示当前是第几页
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final OptionalSolorActivity activity;

	PagerPageChangeListener(OptionalSolorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Pager positions start at 0, so position 4 shows "5".
		activity.hintView.setText((position + 1) + "");
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
