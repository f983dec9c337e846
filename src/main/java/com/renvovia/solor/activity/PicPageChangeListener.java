/*
 * Keeps the picture viewer's caption in step with the pager. On each page change it updates the
 * page counter and shows that picture's note from the top.
 */
package com.renvovia.solor.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PicPageChangeListener implements OnPageChangeListener {
    final PicListDetailActivity activity;

    PicPageChangeListener(PicListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page indices start at 0, so position 0 shows as 1/.
        activity.pageIndexView.setText((position + 1) + "/");
        // Scrolling back first means a note left scrolled down on the previous page does not open
        // midway.
        activity.noteView.scrollTo(0, 0);
        activity.noteView.setText(activity.images.get(position).getNote());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
