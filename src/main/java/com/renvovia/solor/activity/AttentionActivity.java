/*
 * Shows the remark passed as the "remark" extra. When "Preview" is true the text stays read-only;
 * otherwise it is editable and a header button POSTs it with the "id" extra, stamp and token. The
 * reply closes the screen on an "OK" code or shows a toast with the server's message.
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
import com.renvovia.solor.formmodel.EditSPAnnouncementsFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.TextViewUtils;

/**
 * 注意事项，活动
 */
public class AttentionActivity extends BaseActivity {

	private EditText remarkInput;
	private Button submitButton;
	private String itemId;

	@Override
	public void initView() {
		setContentView(R.layout.comm_item_detail);

		((TextView) findViewById(R.id.headerTitleTV)).setText("注意事项");
		findViewById(R.id.optBackBtn).setOnClickListener(this);
		remarkInput = (EditText) findViewById(R.id.remarkInputET);
		// 可能只用于看
		remarkInput.setEnabled(false);

		// "Preview" defaults to false, so an intent without it opens the editable form.
		if (!getIntent().getBooleanExtra("Preview", false)) {
			submitButton = (Button) findViewById(R.id.headerRightBtn);
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setText("完成");
			submitButton.setOnClickListener(this);
			remarkInput.setEnabled(true);
		}

		String remark = getIntent().getStringExtra("remark");
		TextViewUtils.setTextView(remarkInput, remark);
	}

	private void submitRemark() {
		// 准备数据
		itemId = getIntent().getStringExtra("id");
		EditSPAnnouncementsFormModel formModel = new EditSPAnnouncementsFormModel();
		formModel.id = itemId;
		formModel.Remark = remarkInput.getText().toString();
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		// 显示进度
		CommonUtil.showLoadDialog(context, pd, "提示", "正在提交，请稍后...");
		// 提交
		netWork(NetWorkType.POST, formModel);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.headerRightBtn:
			submitRemark();
			break;

		default:
			break;
		}
		// Runs after the switch for every click, including the header button.
		super.onClick(view);
	}

	/**
	 * 返回实体
	 */
	@Override
	public void parserJson(String result) {
		if (!StringUtils.isEmpty(result)) {
			JsonMsg jm = ParserJsonUtils
					.parserJson(result);
			// Accepts "OK" in any letter case; a reply that does not parse only closes the dialog.
			if (jm != null && "OK".equalsIgnoreCase(jm.Code))
				finish();
			else if (jm != null)
				RenvoViaApplication.showToast("提交失败,"+jm.Message);
		}
		CommonUtil.dismissLoadDialog(pd);
	}
}
