/*
 * Drives the verification-code step of registration. initData starts a 120-second countdown on a
 * RegisterCountdownThread that ticks RegisterCountdownHandler, which updates getCodeButton, and
 * the two share the countdownRunning flag as their stop signal. The submit button checks the typed
 * code, and submitCode sends it with the token stored in the application. parserJson stores the
 * new token from a successful reply and moves the activity on. The resend button asks a fresh
 * RegisterPhonePager to request another code for the stored phone and restarts the countdown.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AccountRegister2FormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.AccountRegister2ViewModel;

public class RegisterCodePager extends BasePager implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance; it only records the latest thread, and clearing
	 * it does not stop that thread, which ends by reading countdownRunning.
	 */
	private static Thread countdownThread;
	public EditText codeInput;
	public Button getCodeButton;
	public Button submitButton;
	public ImageButton closeButton;
	public TextView titleView;
	/**
	 * Read by RegisterCountdownThread in each loop test, and cleared either by the handler at the
	 * last tick or by stopCountdown.
	 */
	boolean countdownRunning = true;

	/**
	 * The Handler is built when the pager is constructed, so its messages are handled on that
	 * thread's looper, which lets it change the button.
	 */
	Handler countdownHandler = new RegisterCountdownHandler(this);

	public RegisterCodePager(Context context) {
		super(context);
	}

	/**
	 * Does nothing when no countdown thread is recorded; otherwise it clears the flag, so the
	 * thread's next loop test ends it.
	 */
	public void stopCountdown() {
		if (countdownThread != null) {
			countdownRunning = false;
			countdownThread = null;
			getCodeButton.setText("重新获取验证码");
		}
	}

	/**
	 * Pages are offset by 5, so navigateToStep(2) shows page 7.
	 */
	public void navigateToStep(int page) {
		((LoginActivity) context).setCurrentPage(page + 5);
	}

	/**
	 * The token comes from the phone step's reply. The code is also kept in the application before
	 * the request goes out, and the input is cleared right after sending.
	 */
	public void submitCode(String code) {
		AccountRegister2FormModel formModel = new AccountRegister2FormModel();
		formModel.Code = code;
		formModel.Token = RenvoViaApplication.getToken();
		RenvoViaApplication.setVerifyCode(code);
		netWork(NetWorkType.GET, formModel);
		codeInput.setText("");
	}

	@Override
	public void initData() {
		countdownRunning = true;
		getCodeButton.setEnabled(false);
		getCodeButton.setBackgroundColor(Color.parseColor("#d8d7d7"));
		countdownThread = new RegisterCountdownThread(this);
		countdownThread.start();
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.fragment_login_register_passowrd,
				null);
		codeInput = (EditText) view.findViewById(R.id.et_code);
		getCodeButton = (Button) view.findViewById(R.id.btn_getcode);
		closeButton = (ImageButton) view.findViewById(R.id.ib_close);
		submitButton = (Button) view.findViewById(R.id.btn_code_submit);
		getCodeButton.setEnabled(false);
		submitButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		titleView.setText("注册");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_code_submit:
			String validateCode = codeInput.getText().toString().trim();
			if (StringUtils.isEmpty(validateCode)) {
				RenvoViaApplication.showToast("请输入验证码");
				return;
			} else if (validateCode.length() < 6) {
				RenvoViaApplication.showToast("验证码错误");
				return;
			}
			submitCode(validateCode);
			break;
		case R.id.btn_getcode:// 重新获取验证码
			new RegisterPhonePager(context).requestRegisterCode(RenvoViaApplication.getPhone());
			initData();
			break;
		case R.id.ib_close:
			stopCountdown();
			((LoginActivity) context).onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void parserJson(String data) {
		if (StringUtils.isEmpty(data)) {
			return;
		}
		JsonMsg msg = ParserJsonUtils.parserJson(data);
		if (msg == null) {
			return;
		}

		// Codes are compared ignoring case; an OK reply without Data, or any other code, leaves
		// the screen unchanged.
		if ("OK".equalsIgnoreCase(msg.Code)) {
			if (msg.Data != null) {
				// The countdown stops before the reply is parsed into the view model, so it stops
				// even if that parse then fails.
				stopCountdown();
				AccountRegister2ViewModel viewModel = ParserJsonUtils.parserJson(data,
						AccountRegister2ViewModel.class, context);
				if (viewModel == null) {
					RenvoViaApplication.showToast("程序异常");
					return;
				} else {
					// The new token is stored before navigating so the next registration step can
					// read it from the application.
					if (viewModel.Token != null) {
						RenvoViaApplication.setToken(viewModel.Token);
						navigateToStep(2);
					} else {
						RenvoViaApplication.showToast("程序异常");
					}
				}
			}
		} else if ("ERROR".equalsIgnoreCase(msg.Code)) {// 验证码错误

			RenvoViaApplication.showToast(msg.Message);
			return;
		}

	}

}
