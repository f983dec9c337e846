package com.renvovia.solor.activity;

import android.content.Intent;

import com.renvovia.solor.base.AppControler;
import com.renvovia.solor.tool.SharedPreferencesUtil;

/**
 * Runs once the welcome screen's delay ends and routes to the guide pages or to login.
 */
class WelcomeStartTask implements Runnable {
    final WelcomeActivity welcomeActivity;

    WelcomeStartTask(WelcomeActivity activity)
    {
        super();
        welcomeActivity = activity;
    }

    @Override
    public void run()
    {
        // The guide path clears the first-run flag, stored and cached, before leaving, so the guide is
        // not shown again on the next start.
        if(AppControler.isShowGuide())
        {
            SharedPreferencesUtil.saveBoolean(welcomeActivity, "app_is_first", false);
            AppControler.setShowGuide(false);
            Intent intent = new Intent(welcomeActivity, GuideActivity.class);
            welcomeActivity.startActivity(intent);
        } else
        {
            Intent intent = new Intent(welcomeActivity, LoginActivity.class);
            welcomeActivity.startActivity(intent);
            welcomeActivity.finish();
        }
        // Both branches end the welcome screen, so back never returns to it.
        welcomeActivity.finish();
    }
}
