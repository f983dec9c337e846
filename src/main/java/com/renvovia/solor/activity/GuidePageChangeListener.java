/*
 * Shows the guide's enter button only while the last guide page is selected, and hides it on every
 * other page.
 */
package com.renvovia.solor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener
    implements ViewPager.OnPageChangeListener
{
    final GuideActivity guideActivity;

    GuidePageChangeListener(GuideActivity activity)
    {
        super();
        guideActivity = activity;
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
        // With three guide pages, only position 2 shows the button. A fresh
        // GuideEnterClickListener replaces the old one each time that page is reached.
        if(position == guideActivity.pageViews.size() - 1)
        {
            guideActivity.skipButton.setVisibility(View.VISIBLE);
            guideActivity.skipButton.setOnClickListener(new GuideEnterClickListener(this));
        } else
        {
            guideActivity.skipButton.setVisibility(View.GONE);
        }
    }
}
