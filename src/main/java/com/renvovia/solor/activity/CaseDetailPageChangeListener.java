package com.renvovia.solor.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the page counter and caption in step with the pager.
 */
class CaseDetailPageChangeListener
    implements ViewPager.OnPageChangeListener
{
    final CaseDetailActivity caseDetailActivity;

    CaseDetailPageChangeListener(CaseDetailActivity casedetailactivity)
    {
        super();
        caseDetailActivity = casedetailactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // Pages count from one for display: index 0 shows as 1/.
        caseDetailActivity.currentPageView.setText((i + 1) + "/");
        // Each new page's caption starts scrolled back to the top.
        caseDetailActivity.noteView.scrollTo(0, 0);
    }
}
