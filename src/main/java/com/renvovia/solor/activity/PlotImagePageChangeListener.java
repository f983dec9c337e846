/*
 * Moves the page indicator with the pager. On each selection every dot is redrawn, and only the
 * dot at the selected position is drawn focused.
 */
package com.renvovia.solor.activity;

import android.support.v4.view.ViewPager;

import com.renvovia.solor.R;

class PlotImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final PlotImagesDetailActivity activity;

    PlotImagePageChangeListener(PlotImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // One dot is expected per page. A position outside dotViews leaves every dot unfocused.
        for (int i = 0; i < activity.dotViews.size(); i++) {
            if (i == position) {
                activity.dotViews.get(position).setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                activity.dotViews.get(i).setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
