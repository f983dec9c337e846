/*
 * Caps the text of one EditText at maxLenth characters. onTextChanged keeps a reference to the
 * current text. When that text is longer than the limit, afterTextChanged removes the character
 * just before the cursor, writes the text back and moves the cursor.
 */
package com.renvovia.solor.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MyTextWatcher_MaxLenth implements TextWatcher
{

	private CharSequence currentText;// 临时保持
	private int selectionStart;
	private int selectionEnd;
	private EditText editText;
	private int maxLenth;

	/**
	 * 
	 * <pre>
	 * 类说明：监听最大长度
	 * </pre>
	 * 
	 * @param editText
	 * @param maxLenth
	 */
	public MyTextWatcher_MaxLenth(EditText editText, int maxLenth)
	{
		this.editText = editText;
		this.maxLenth = maxLenth;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		currentText = s;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		/** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
		selectionStart = editText.getSelectionStart();
		selectionEnd = editText.getSelectionEnd();
		// currentText is the value captured in onTextChanged, which the platform calls before
		// afterTextChanged for the same edit.
		if (currentText.length() > maxLenth)
		{
			// Example: with a limit of 5 and the text "abcde", typing "f" at the end leaves start
			// and end at 6, so delete(5, 6) removes the "f".
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionEnd;
			editText.setText(s);
			editText.setSelection(tempSelection);

		}
	}
}
