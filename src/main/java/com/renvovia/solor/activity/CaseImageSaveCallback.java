/*
 * Drives the save-image controls of the case detail screen while a file downloads to savePath:
 * during the transfer the save button gives way to a progress bar, and either outcome brings the
 * button back, hides the bar and shows a toast.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class CaseImageSaveCallback extends RequestCallBack<File>
{
    final CaseDetailActivity caseDetailActivity;
    private final String savePath;

    CaseImageSaveCallback(CaseDetailActivity activity, String savePath)
    {
        super();
        caseDetailActivity = activity;
        this.savePath = savePath;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        RenvoViaApplication.showToast("保存失败！");
        caseDetailActivity.saveButton.setVisibility(View.VISIBLE);
        caseDetailActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
        // This runs on each progress update, so the same swap repeats with the same values every
        // time.
        caseDetailActivity.progressBar.setVisibility(View.VISIBLE);
        caseDetailActivity.saveButton.setVisibility(View.GONE);
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo)
    {
        RenvoViaApplication.showToast("已保存到相册");
        caseDetailActivity.saveButton.setVisibility(View.VISIBLE);
        caseDetailActivity.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath));
        caseDetailActivity.sendBroadcast(intent);
    }
}
