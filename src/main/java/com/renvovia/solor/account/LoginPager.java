/*
 * Runs the phone-and-password login screen: initView inflates the form and routes clicks through
 * onClick, and the submit button leads to attemptLogin, which checks the input, fills an
 * AccountLoginFormModel and sends it with netWork while a progress dialog is shown. parserJson
 * then takes the reply text. For a parsed account it caches the phone and hashed password, saves
 * the chat account and starts the chat login if needed, then hands the model to
 * LoginActivity.saveLoginAndStart. The loginForm field links the two halves, so parserJson always
 * reads the form of the latest attempt.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sydedex.ChatLoginManager;
import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AccountLoginFormModel;
import com.renvovia.solor.tool.HLSAPI;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.MD5;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.MyProgressDialog;
import com.renvovia.solor.viewmodel.AccountLoginViewModel;

public class LoginPager extends BasePager implements View.OnClickListener {

	private EditText et_phone;
	private EditText et_pass;
	private Button btn_login;
	private ImageButton ibClose;
	private TextView tv_title;
	private TextView tv_register;
	/**
	 * Set by attemptLogin and read back in parserJson to cache the credentials; it stays null
	 * until the first attempt that passes every check.
	 */
	private AccountLoginFormModel loginForm;
	/**
	 * Created on the first sent attempt and reused after that; parserJson closes it on every path.
	 */
	private MyProgressDialog progressDialog;

	public LoginPager(Context context) {
		super(context);
	}

	/**
	 * Returns with a toast at the first failed check, so no form is built, no dialog is shown and
	 * nothing is sent unless both phone and password pass.
	 */
	private void attemptLogin() {

		String phone = et_phone.getText().toString().trim();
		String password = et_pass.getText().toString().trim();

		if (StringUtils.isEmpty(phone)) {
			RenvoViaApplication.showToast("请输入手机号");
			return;
		} else {
			if (!PhoneUtils.isMobile(phone)) {
				RenvoViaApplication.showToast("请输入正确的手机号");
				return;
			}
		}
		if (StringUtils.isEmpty(password)) {
			RenvoViaApplication.showToast("请输入密码");
			return;
		} else {
			// Accepts a trimmed length from 6 to 20 inclusive; for example, a 5- or 21-character
			// password is rejected before any request.
			if (6 > password.length() || password.length() > 20) {
				RenvoViaApplication.showToast("密码错误");
				return;
			}
		}

		loginForm = new AccountLoginFormModel();

		loginForm.AccountID = phone;
		// Only the MD5 hash goes into the form, and the same hash is what parserJson later caches.
		loginForm.Loginpass = MD5.encryptMD5(password);
		// screen size comes as "width*height"
		String[] whs = PhoneUtils.getFen((LoginActivity) context).split("\\*");
		// For a value such as "1080*1920" this gives Width 1080 and Height 1920; a value without a
		// star, or with non-digit parts, would throw here instead of sending.
		loginForm.Width = Integer.valueOf(whs[0]);
		loginForm.Height = Integer.valueOf(whs[1]);
		if (progressDialog == null) {
			progressDialog = new MyProgressDialog(context);
		}
		progressDialog.changeDialog("登录中...");
		progressDialog.showDialog();
		netWork(NetWorkType.GET, loginForm);
	}

	@Override
	public void initData() {
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.activity_login, null);
		et_phone = (EditText) view.findViewById(R.id.et_mphone);
		et_pass = (EditText) view.findViewById(R.id.et_password);
		btn_login = (Button) view.findViewById(R.id.btn_submit);
		ibClose = (ImageButton) view.findViewById(R.id.ib_close);
		tv_register = (TextView) view.findViewById(R.id.tv_getpassword);
		// The link stays hidden on this screen even though its click listener is set below.
		tv_register.setVisibility(View.INVISIBLE);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText("登录");
		btn_login.setOnClickListener(this);
		ibClose.setOnClickListener(this);
		tv_register.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			attemptLogin();
			break;
		case R.id.ib_close:
			((LoginActivity) context).setCurrentPage(0);
			break;
		case R.id.tv_getpassword:
			((LoginActivity) context).setCurrentPage(2);
			break;
		default:
			break;
		}
	}

	@Override
	public void parserJson(String data) {
		LogUtils.i("-----登录json---" + data);
		// An empty reply must close the dialog itself, because this return skips the closing step
		// at the end.
		if (StringUtils.isEmpty(data)) {
			if (progressDialog != null) {
				progressDialog.closeDialog();
			}
			RenvoViaApplication.showToast("系统异常");
			return;
		} else {
			AccountLoginViewModel model = ParserJsonUtils.parserJson(data,
					AccountLoginViewModel.class, context);

			// A null model, which means parsing failed, skips all saving but still falls through
			// to close the dialog.
			if (model != null) {
				LogUtils.i("accountsn:::" + model.AccountSN);
				saveCache("AccountID", loginForm.AccountID);
				saveCache("Loginpass", loginForm.Loginpass);
				ChatLoginUtils.saveAccount(context, model.AccountSN + "",
						HLSAPI.HXPASS, model.AliasName);
				ChatLoginManager chatLoginManager = ChatLoginManager.getInstance();
				// The chat login is started only when the manager reports no current login.
				if (!chatLoginManager.isLoggedIn()) {
					LogUtils.i("环信登陆中，请稍后...");
					ChatLoginUtils.login(context);
				} else {
					LogUtils.i("环信已登陆");
				}
				LoginActivity.saveLoginAndStart(model, context, true);
			}
		}
		if (progressDialog != null) {
			progressDialog.closeDialog();
		}
	}
}
