/*
 * Leaves the guide for the login screen when the enter button on the last guide page is tapped,
 * and finishes the guide so Back does not return to it.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

class GuideEnterClickListener
    implements View.OnClickListener
{
    final GuidePageChangeListener pageListener;

    GuideEnterClickListener(GuidePageChangeListener pageListener)
    {
        super();
        this.pageListener = pageListener;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(pageListener.guideActivity, LoginActivity.class);
        pageListener.guideActivity.startActivity(intent);
        pageListener.guideActivity.finish();
    }
}
