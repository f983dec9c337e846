/*
 * Reacts to the vote upload's result. A null reply, or one whose parsed Code is not "OK", shows a
 * failure toast. An "OK" reply deletes the cached vote pictures, empties the shared selection,
 * shows a success toast and closes the vote screen. Transport errors show "上传失败" and log the
 * message.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.UpLoadUtils.UpLoadResult;
import com.king.photo.util.Bimp;

import java.io.File;

class VoteUploadResultCallback implements UpLoadResult {
    final VoteActivity activity;

    VoteUploadResultCallback(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void upLoadSuccess(String result) {
        LogUtils.i("投票----" + result);
        if (result == null) {
            RenvoViaApplication.showToast("很抱歉,发起投票失败，请重试!");
        } else {
            JsonMsg jsonMsg = ParserJsonUtils.parserJson(result);
            if (jsonMsg != null && jsonMsg.Code.equals("OK")) {
                // Files are deleted before the selection is cleared because the loop bound is its
                // size; for example, 3 pictures removes votepic1.jpg to votepic3.jpg.
                for (int index = 0; index < Bimp.tempSelectBitmap.size(); index++) {
                    File file = new File(activity.getCacheDir().getAbsolutePath() + "/" + "votepic" + (index + 1) + ".jpg");
                    boolean deleted = file.delete();
                    LogUtils.i("========图片上传完成=======" + deleted);
                }
                Bimp.tempSelectBitmap.clear();
                RenvoViaApplication.showToast("恭喜您,发起投票成功!");
                activity.finish();
            } else {
                RenvoViaApplication.showToast("很抱歉,发起投票失败，请重试!");
            }
        }
    }

    @Override
    public void upLoadError(String message) {
        RenvoViaApplication.showToast("上传失败");
        LogUtils.i("----message--" + message);
    }
}
