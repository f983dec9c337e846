/*
 * Last step of password recovery inside LoginActivity. It reads a new password and checks it on
 * the device, then sends its MD5 digest with the stamp and token that VerifyCodePager stored in
 * RenvoViaApplication. The request goes through BasePager.netWork, whose callbacks end in
 * parserJson. An OK reply opens MainActivity and closes LoginActivity; anything else shows a
 * toast. The context must be a LoginActivity, because both the back button and the success path
 * cast it.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AccountPassFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.MD5;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;

public class ChangePassPager extends BasePager implements OnClickListener {
	
	private EditText passwordInput;
	private Button submitButton;
	private ImageButton backButton;
	private TextView titleText;
	
	public ChangePassPager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		
		view = View.inflate(context, R.layout.login_change_password, null);
		passwordInput = (EditText) view.findViewById(R.id.etChangePwd);
		submitButton = (Button) view.findViewById(R.id.btnChangePwd);
		backButton = (ImageButton) view.findViewById(R.id.ivLeft);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		titleText = (TextView) view.findViewById(R.id.txtTitle);
		titleText.setText("修改密码");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnChangePwd:
			submitPassword();
			break;
		// Back returns LoginActivity to page index 3 without sending anything.
		case R.id.ivLeft:									// 返回按钮事件
			((LoginActivity)context).setCurrentPage(3);
			break;
		}
	}

	/**
	 * 提交修改后的密码
	 */
	private void submitPassword() {
		String password = passwordInput.getText().toString().trim();
		// The input is trimmed first, so a value of only spaces counts as empty. A length under 6
		// is refused: "abc12" (5 characters) shows a toast, while "abc123" is sent.
		if (StringUtils.isEmpty(password)) {
			RenvoViaApplication.showToast("请输入密码");
		} else if (password.length() < 6) {
			RenvoViaApplication.showToast("密码长度不能小于6");
		} else {
			AccountPassFormModel formModel = new AccountPassFormModel();
			formModel.Stamp = RenvoViaApplication.getStamp();
			formModel.Token = RenvoViaApplication.getToken();
			// The form carries the MD5 digest of the password, not the typed text.
			formModel.Password = MD5.encryptMD5(password);
			
			netWork(NetWorkType.GET, formModel);
		}
	}
	
	@Override
	public void parserJson(String jsonString) {
		LogUtils.i("ChangePassPager" +jsonString);
		// A null string arrives here when there is no network or the request failed, because
		// BasePager.netWork calls parserJson(null) in both cases.
		if (jsonString != null) {
			JsonMsg jsonMsg = ParserJsonUtils.parserJson(jsonString);
			if (jsonMsg != null && jsonMsg.Code.equalsIgnoreCase("OK")) {
				Intent intent = new Intent(context,MainActivity.class);
				// MainActivity is started before LoginActivity is finished, so the login pages do
				// not stay behind it on the back stack.
				context.startActivity(intent);
				((LoginActivity)context).finish();
			} else {
				RenvoViaApplication.showToast("页面跳转错误");
			}
		} else {
			RenvoViaApplication.showToast("程序异常");
		}
	}

	@Override
	public void initData() {

	}
}
