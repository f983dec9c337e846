/*
 * Starts the update: it downloads the APK from versionInfo's LinkUrl with its VersionTitle,
 * passing the activity and loadingText along, and then dismisses the version dialog.
 */
package com.renvovia.solor.activity;

import android.view.View;

class WelcomeUpdateClickListener implements View.OnClickListener {
    final WelcomeActivity welcomeActivity;

    WelcomeUpdateClickListener(WelcomeActivity activity)
    {
        super();
        welcomeActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        welcomeActivity.downloadApk(welcomeActivity.versionInfo.LinkUrl, welcomeActivity.versionInfo.VersionTitle, welcomeActivity, welcomeActivity.loadingText);
        welcomeActivity.versionDialog.dismiss();
    }
}
