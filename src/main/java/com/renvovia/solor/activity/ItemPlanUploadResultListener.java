/*
 * Handles the result of uploading a new item plan. A reply that parses to a JsonMsg with Code "OK"
 * shows a success toast and closes the create screen. An upload error, a null result, a null parse
 * or any other code shows a failure toast and enables the submit button again.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.UpLoadUtils;

class ItemPlanUploadResultListener
    implements UpLoadUtils.UpLoadResult {
    final CreateItemPlanActivity createPlanActivity;

    ItemPlanUploadResultListener(CreateItemPlanActivity activity)
    {
        super();
        createPlanActivity = activity;
    }

    @Override
    public void upLoadError(String error)
    {
        // As with the failures in upLoadSuccess, the submit button is enabled again so the user
        // can try again.
        createPlanActivity.submitButton.setText("\u5B8C\u6210");
        RenvoViaApplication.showToast("创建失败!");
        createPlanActivity.submitButton.setEnabled(true);
    }

    @Override
    public void upLoadSuccess(String result)
    {
        LogUtils.i("---\u521B\u5EFA\u6210\u529F\u8FD4\u56DEresult---" + result);
        // A null result takes the same path as an upload error, without any attempt to parse.
        if(result == null)
        {
            createPlanActivity.submitButton.setText("\u5B8C\u6210");
            RenvoViaApplication.showToast("创建失败!");
            createPlanActivity.submitButton.setEnabled(true);
        } else
        {
            JsonMsg jsonMsg = ParserJsonUtils.parserJson(result);
            // The null check comes first, so a null JsonMsg from the parser goes to the failure
            // branch instead of being dereferenced.
            if(jsonMsg != null && jsonMsg.Code.equals("OK"))
            {
                RenvoViaApplication.showToast("创建成功!");
                createPlanActivity.submitButton.setText("\u5B8C\u6210");
                // On success the button is not enabled again; finish closes the screen instead.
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
