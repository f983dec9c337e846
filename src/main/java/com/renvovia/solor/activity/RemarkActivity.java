/*
 * Edits the note for the month passed as "date". The existing note from the "Note" extra is
 * prefilled, RemarkTextWatcher keeps countView updated, and the save button posts a
 * SolorSaveNoteFormModel with the trimmed text. The reply arrives in parserJson, which closes the
 * screen on an OK code and otherwise shows the server message in a toast.
 */
package com.renvovia.solor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.SolorSaveNoteFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.TextViewUtils;

/**
 * 日程备注：编辑 "date"（年/月）这个月的备注并保存；日程页面返回时重新加载
 */
public class RemarkActivity extends BaseActivity {

	EditText noteEdit;
	TextView countView;
	/**
	 * 备注最多字数；输入时 RemarkTextWatcher 把它改写为当前字数
	 */
	int maxLength = 200;
	private String date;

	/**
	 * 保存备注
	 */
	private void saveNote() {
		SolorSaveNoteFormModel noteForm = new SolorSaveNoteFormModel();
		noteForm.setStamp(RenvoViaApplication.getStamp());
		noteForm.setToken(RenvoViaApplication.getToken());
		noteForm.setDate(date);
		// Because of the trim, a note made only of spaces is sent as an empty string.
		noteForm.setNote(noteEdit.getText().toString().trim());
		netWork(NetWorkType.POST, noteForm);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_remark);
		((TextView) findViewById(R.id.top_title)).setText("备注");
		findViewById(R.id.btn_back).setOnClickListener(this);
		Button saveButton = (Button) findViewById(R.id.btn_right);
		saveButton.setText("保存");
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(this);
		noteEdit = (EditText) findViewById(R.id.remark_note_edit);
		countView = (TextView) findViewById(R.id.remark_count_view);
		date = getIntent().getStringExtra("date");
		// 已有的备注先填入，再开始计数
		TextViewUtils.setTextView(noteEdit, getIntent().getStringExtra("Note"));
		// The count is written by hand because the watcher is attached only afterwards, so the
		// prefilled text never passed through it.
		countView.setText(noteEdit.length() + "");
		noteEdit.addTextChangedListener(new RemarkTextWatcher(this, maxLength));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_right) {
			saveNote();
		}
		super.onClick(v);
	}

	@Override
	public void parserJson(String json) {
		JsonMsg msg = ParserJsonUtils.parserJson(json);
		// The code check ignores case. A null parse result does nothing, leaving the screen open
		// with no message.
		if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
			finish();
		} else if (msg != null) {
			RenvoViaApplication.showToast("保存失败，" + msg.Message);
		}
	}
}
