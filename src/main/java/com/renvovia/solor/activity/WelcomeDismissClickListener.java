/*
 * Closes the version dialog without updating, after startup has been continued through
 * startMainDelayed.
 */
package com.renvovia.solor.activity;

import android.view.View;

class WelcomeDismissClickListener implements View.OnClickListener {
    final WelcomeActivity welcomeActivity;

    WelcomeDismissClickListener(WelcomeActivity activity)
    {
        super();
        welcomeActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        welcomeActivity.startMainDelayed();
        welcomeActivity.versionDialog.dismiss();
    }
}
