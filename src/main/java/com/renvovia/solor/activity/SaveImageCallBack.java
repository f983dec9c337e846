/*
 * Reports the progress and result of downloading a picture to a file. While loading it swaps the
 * save button for a progress bar. On success or failure it swaps them back and shows a toast. On
 * success it also asks the media scanner to index the saved file.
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

class SaveImageCallBack extends RequestCallBack<File> {
    final PicListDetailActivity activity;
    private final String filePath;

    SaveImageCallBack(PicListDetailActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        RenvoViaApplication.showToast("保存失败！");
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.saveButton.setVisibility(View.GONE);
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        RenvoViaApplication.showToast("已保存到相册");
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);

        // The file URI built from filePath tells the scanner which file to add. Without this
        // broadcast, gallery apps may not list the picture until a later scan.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + filePath)));
    }
}
