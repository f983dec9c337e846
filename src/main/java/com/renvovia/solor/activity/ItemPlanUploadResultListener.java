package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.UpLoadUtils;

/**
 * Handles the result of the create-plan upload.
 */
class ItemPlanUploadResultListener
    implements UpLoadUtils.UpLoadResult {
    final CreateItemPlanActivity createPlanActivity;

    ItemPlanUploadResultListener(CreateItemPlanActivity createitemplanactivity)
    {
        super();
        createPlanActivity = createitemplanactivity;
    }

    @Override
    public void upLoadError(String s)
    {
        // As with the failures in upLoadSuccess, the submit button is enabled again so the user
        // can try again.
        createPlanActivity.submitButton.setText("\u5B8C\u6210");
        RenvoViaApplication.showToast("创建失败!");
        createPlanActivity.submitButton.setEnabled(true);
    }

    @Override
    public void upLoadSuccess(String s)
    {
        LogUtils.i((new StringBuilder("---\u521B\u5EFA\u6210\u529F\u8FD4\u56DEresult---")).append(s).toString());
        // A null response counts as failure; the button is restored and enabled so the user can
        // try again.
        if(s == null)
        {
            createPlanActivity.submitButton.setText("\u5B8C\u6210");
            RenvoViaApplication.showToast("创建失败!");
            createPlanActivity.submitButton.setEnabled(true);
        } else
        {
            JsonMsg jsonmsg = ParserJsonUtils.parserJson(s);
            // Only a parsed message with code OK is success. A parsed message with a null Code
            // would throw here.
            if(jsonmsg != null && jsonmsg.Code.equals("OK"))
            {
                RenvoViaApplication.showToast("创建成功!");
                createPlanActivity.submitButton.setText("\u5B8C\u6210");
                // On success the screen closes, so the button stays disabled.
                createPlanActivity.finish();
            } else
            {
                createPlanActivity.submitButton.setText("\u5B8C\u6210");
                RenvoViaApplication.showToast("创建失败!");
                createPlanActivity.submitButton.setEnabled(true);
                return;
            }
        }
    }
}
