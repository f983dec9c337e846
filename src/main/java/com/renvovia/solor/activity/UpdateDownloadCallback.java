/*
 * Handles the download of an app update APK started from the welcome screen. Progress updates show
 * a percentage in progressView. When the file arrives, its package name and signatures are
 * compared with the installed app, and only a match goes on to the system installer. A failed
 * download or a mismatch shows a toast and lets the welcome screen carry on through
 * startMainDelayed.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;

class UpdateDownloadCallback extends RequestCallBack<File> {
    final WelcomeActivity welcomeActivity;
    private final Context context;
    private final TextView progressView;

    UpdateDownloadCallback(WelcomeActivity activity, Context context, TextView progressView)
    {
        super();
        welcomeActivity = activity;
        this.context = context;
        this.progressView = progressView;
    }

    private void installApk(File file)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // ACTION_VIEW with the APK MIME type hands the file to the system package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private boolean hasMatchingSignature(File file)
    {
        if(file == null)
            return false;
        PackageManager packagemanager = context.getPackageManager();
        try
        {
            PackageInfo archiveInfo = packagemanager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packagemanager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // All of these must hold: the archive parses with at least one signature, its package
            // name equals this app's, and its signature array equals the installed one element by
            // element, in order.
            return archiveInfo != null && archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                && context.getPackageName().equals(archiveInfo.packageName)
                && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        }
        catch(PackageManager.NameNotFoundException namenotfoundexception)
        {
            return false;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        Toast.makeText(context, "\u4E0B\u8F7D\u5931\u8D25", Toast.LENGTH_LONG).show();
        welcomeActivity.startMainDelayed();
        error.printStackTrace();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
        super.onLoading(total, current, isUploading);
        progressView.setVisibility(View.VISIBLE);
        // Multiplying by 100L before dividing keeps the long arithmetic exact down to the floor:
        // 512 of 2048 bytes gives 25.
        int percent = (int)(100L * current / total);
        progressView.setText("\u66F4\u65B0\u8FDB\u5EA6\uFF1A" + percent + "%");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo)
    {
        File file = responseInfo.result;
        if(hasMatchingSignature(file))
        {
            installApk(file);
        } else
        {
            Toast.makeText(context, "\u4E0B\u8F7D\u5931\u8D25", Toast.LENGTH_LONG).show();
            welcomeActivity.startMainDelayed();
        }
    }
}
