/*
 * Fades the top bar of PreviewSetmealActivity in as its list scrolls up.
 */
package com.renvovia.solor.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表上滑时顶栏由透明渐变为不透明；完全不透明时显示套餐名
 */
class DetailScrollListener implements AbsListView.OnScrollListener {
	final PreviewSetmealActivity activity;

	DetailScrollListener(PreviewSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int alpha = 0;
		View first = view.getChildAt(0);
		if (firstVisibleItem > 0) {
			alpha = 255;
		} else if (first != null && first.getHeight() > 0) {
			// 第一行还在屏幕上时，按它滚出的比例计算
			alpha = Math.min(255, -first.getTop() * 255 / first.getHeight());
		}
		// mutate keeps the alpha change off drawables sharing the same state; e.g. a 400 px first
		// row at top -100 gives 100 * 255 / 400 = 63.
		activity.topBar.getBackground().mutate().setAlpha(alpha);
		activity.nameView.setVisibility(alpha == 255 ? View.VISIBLE : View.GONE);
	}
}
