/*
 * Watches the remark input. After each change it writes the current length into the activity and
 * its count view. When the text grows past maxLength, it removes the character before the cursor
 * and puts the shortened text back.
 */
package com.renvovia.solor.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvovia.solor.tool.LogUtils;

class RemarkTextWatcher implements TextWatcher {

    /**
     * Set in onTextChanged, which the framework calls ahead of afterTextChanged for each edit, so
     * the length check reads the text of the current edit.
     */
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;
    private final int maxLength;
    final RemarkActivity activity;
    RemarkTextWatcher(RemarkActivity activity, int maxLength) {
        this.activity = activity;
        this.maxLength = maxLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
    	activity.maxLength=s.length();
    	LogUtils.i(activity.maxLength+"==number==============="+s.length());
    	activity.countView.setText(activity.maxLength+"");
        // 获取当前光标位置
        selectionStart = activity.noteEdit.getSelectionStart();
        selectionEnd = activity.noteEdit.getSelectionEnd();
        if (previousText.length() > maxLength) {
            // With maxLength 5 and a sixth character typed at the end, the cursor sits at 6, so
            // delete(5, 6) removes that character.
            s.delete(selectionStart - 1, selectionEnd);
            // 删除后的光标位置，setText会再次触发本回调
            int cursorPosition = selectionEnd;
            activity.noteEdit.setText(s);
            activity.noteEdit.setSelection(cursorPosition);
       }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        previousText = s;
    }

}
