package com.renvovia.solor.activity;

import android.widget.CompoundButton;

/**
 * 多选投票
 */
class VoteCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final VoteActivity activity;

    VoteCheckedChangeListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box turns single vote off; unchecking it (single chosen again) turns it back on.
        if(isChecked){
            activity.isSingleVote=false;
            
        } else {
            activity.isSingleVote=true;
        }
        
    }

}
