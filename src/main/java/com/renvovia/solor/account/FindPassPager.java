/*
 * First step of password recovery inside LoginActivity: it checks the phone number the user typed
 * and asks the server to send a verification SMS to it. On a parsed reply it stores the returned
 * token in RenvoViaApplication, where VerifyCodePager later reads it, and moves LoginActivity to
 * page index 3. requestVerifyCode is public because VerifyCodePager calls it again to resend a
 * code.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AccountLoss1FormModel;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.AccountLoss1ViewModel;

public class FindPassPager extends BasePager implements OnClickListener {

	private String phone;
	private EditText phoneInput;
	private Button nextButton;
	private ImageButton backButton;
	private TextView titleText;

	public FindPassPager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		
		view = View.inflate(context, R.layout.login_findpass_1, null);
		phoneInput = (EditText) view.findViewById(R.id.etEmail1);
		nextButton = (Button) view.findViewById(R.id.btnFindPwd1);
		backButton = (ImageButton) view.findViewById(R.id.ivLeft);
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		titleText = (TextView) view.findViewById(R.id.txtTitle);
		titleText.setText("找回密码");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnFindPwd1:
			submitPhone();
			break;
		// Back returns LoginActivity to page index 1.
		case R.id.ivLeft:									// 返回上一页按钮事件
			((LoginActivity)context).setCurrentPage(1);
			break;
		}
	}
	
	/**
	 * 校验手机号，通过后请求发送验证短信
	 */
	private void submitPhone() {
		phone = phoneInput.getText().toString().trim();
		// The checks run in order, empty input first and then PhoneUtils.isMobile. A number is
		// stored and sent only after it passes both.
		if (StringUtils.isEmpty(phone)) {
			RenvoViaApplication.showToast("请输入手机号");
		} else if (!PhoneUtils.isMobile(phone)) {
			RenvoViaApplication.showToast("你输入的手机号有误");
		} else {
			// The phone is stored for the whole application before the request, so the success
			// toast and VerifyCodePager's resend can read it back.
			RenvoViaApplication.setPhone(phone);
			requestVerifyCode(phone);
		}
	}
	
	/**
	 * 请求服务器发送验证短信
	 * @param phone
	 */
	public void requestVerifyCode(String phone) {
		AccountLoss1FormModel formModel = new AccountLoss1FormModel();
		formModel.AccountID = phone;
		
		netWork(NetWorkType.GET, formModel);
	}

	@Override
	public void parserJson(String jsonString) {
		if (!StringUtils.isEmpty(jsonString)) {
			// A null view model means the reply could not be turned into an AccountLoss1ViewModel.
			// In that case the pager stays where it is and shows no message of its own; an empty
			// or null string is ignored in the same way.
			AccountLoss1ViewModel viewModel = ParserJsonUtils.parserJson(jsonString, AccountLoss1ViewModel.class, context);
			if (viewModel != null) {
				RenvoViaApplication.setToken(viewModel.Token);
				// The input is cleared so the number is not shown again when the user comes back
				// to this page.
				phoneInput.setText("");
				RenvoViaApplication.showToast("短信已发送至:" + RenvoViaApplication.getPhone());
				((LoginActivity)context).setCurrentPage(3);
			}
		}
	}

	@Override
	public void initData() {
		LogUtils.i("=====页面一的initData()====");
	}
}
