/*
 * Collects the nickname and password for a registration step. submit runs validateInput, which
 * fills the nickname and password fields, then puts the nickname and the MD5 hash of the password
 * on the activity's intent as extras and switches to page 8. parserJson turns a reply into an
 * AccountLoginViewModel, saves the login through LoginActivity and stores the chat account,
 * registering that account for chat unless the account type is 3.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.tool.HLSAPI;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.MD5;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.AccountLoginViewModel;

public class RegisterInfoPager extends BasePager implements View.OnClickListener {
	private EditText et_nickname;
	private EditText et_pass;
	private Button btn_submit;
	private ImageButton imgClose;
	private String nickname;
	private String password;

	public RegisterInfoPager(Context context) {
		super(context);
	}

	private void submit() {
		// The extras are written on the hosting activity's intent, so a later page of the same
		// activity can read name and password from it.
		if (validateInput()) {
			((LoginActivity) context).getIntent().putExtra("name", nickname);
			((LoginActivity) context).getIntent().putExtra("password", MD5.encryptMD5(password));

			switch (2) {
			case 2:
				navigateTo(8);
				break;
			case 3:
				navigateTo(9);
				break;
			}
		}

	}

	/**
	 * Checks run in order and stop at the first failure with a toast; the nickname field is
	 * updated even when the password check then fails.
	 */
	private boolean validateInput() {
		nickname = et_nickname.getText().toString().trim();
		if (StringUtils.isEmpty(nickname)) {
			RenvoViaApplication.showToast("请输入昵称");
			return false;
		}

		password = et_pass.getText().toString().trim();

		if (StringUtils.isEmpty(password)) {
			RenvoViaApplication.showToast("请输入密码");
			return false;
		} else {
			// Only a minimum of 6 trimmed characters is required, with no upper limit here.
			if (password.length() < 6) {
				RenvoViaApplication.showToast("密码长度不能小于6位");
				return false;
			}
		}
		return true;
	}

	public void navigateTo(int page) {
		((LoginActivity) context).setCurrentPage(page);
	}

	@Override
	public void initData() {

	}

	@Override
	public View initView() {

		view = View.inflate(context, R.layout.register_pager3, null);
		((TextView) view.findViewById(R.id.tv_title)).setText("注册");
		et_nickname = (EditText) view.findViewById(R.id.et_nickname);
		et_pass = (EditText) view.findViewById(R.id.et_register_password);
		btn_submit = (Button) view.findViewById(R.id.btn_register_submit);
		imgClose = (ImageButton) view.findViewById(R.id.ib_close);

		imgClose.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_close:
			((LoginActivity) context).onBackPressed();
			break;
		case R.id.btn_register_submit:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	public void parserJson(String data) {

		if (!StringUtils.isEmpty(data)) {
			LogUtils.i("====RegisterPager3==parserJson========" + data);
			AccountLoginViewModel model = ParserJsonUtils.parserJson(data, AccountLoginViewModel.class, context);

			// A null model means the reply could not be parsed, so only a toast is shown.
			if (model == null) {
				RenvoViaApplication.showToast("程序异常");
			} else {
				// Passes false to saveLoginAndStart, where the login pager passes true.
				LoginActivity.saveLoginAndStart(model, context, false);
				ChatLoginUtils.saveAccount(context, model.AccountSN + "", HLSAPI.HXPASS, model.AliasName);

				// Accounts of type 3 are saved for chat but not registered for it.
				if (model.getAccountType() != 3) {
					ChatLoginUtils.registerAccount(context);
				}

			}
		}

	}
}
