/*
 * Receives the outcome of saving an image file for PlotImagesDetailActivity. Failure shows a
 * toast. Success shows a toast and asks the media scanner to index filePath, so the picture
 * appears in the gallery.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.net.Uri;

import com.renvovia.solor.RenvoViaApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 保存图片回调
 */
class ImageSaveCallback extends RequestCallBack<File> {

    private final String filePath;
    final PlotImagesDetailActivity activity;
    ImageSaveCallback(PlotImagesDetailActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        RenvoViaApplication.showToast("保存失败！");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);

    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        RenvoViaApplication.showToast("已保存到相册");
        // 最后通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }

}
