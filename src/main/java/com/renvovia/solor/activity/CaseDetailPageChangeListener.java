/*
 * Keeps the case detail indicator and note in step with the photo pager: each page selection
 * writes the page number and scrolls the note back to its top.
 */
package com.renvovia.solor.activity;

import android.support.v4.view.ViewPager;

class CaseDetailPageChangeListener
    implements ViewPager.OnPageChangeListener
{
    final CaseDetailActivity caseDetailActivity;

    CaseDetailPageChangeListener(CaseDetailActivity activity)
    {
        super();
        caseDetailActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Pages are counted from 1 here, so position 0 writes "1/".
        caseDetailActivity.currentPageView.setText((position + 1) + "/");
        caseDetailActivity.noteView.scrollTo(0, 0);
    }
}
