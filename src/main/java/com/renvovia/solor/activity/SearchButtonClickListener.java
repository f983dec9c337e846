/*
 * Runs the friend search when the search callback fires. An empty keyword shows a prompt toast and
 * stops; otherwise the input text is handed to filterAmigos.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.callback.VoidCallback;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.StringUtils;

class SearchButtonClickListener implements VoidCallback
{
    final FriendSearchActivity friendSearchActivity;

    SearchButtonClickListener(FriendSearchActivity activity)
    {
        super();
        friendSearchActivity = activity;
    }

    @Override
    public void execute()
    {
        LogUtils.i("edit_search.getText().toString()======" + friendSearchActivity.searchInput.getText().toString());
        // The text is read again for the check and for the filter, so both see the input as it
        // stands at this call.
        if(StringUtils.isEmpty(friendSearchActivity.searchInput.getText().toString()))
        {
            RenvoViaApplication.showToast("请输入关键字.");
            return;
        } else
        {
            friendSearchActivity.filterAmigos(friendSearchActivity.searchInput.getText().toString());
            return;
        }
    }
}
