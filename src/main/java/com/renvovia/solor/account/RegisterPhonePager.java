/*
 * Handles the phone-number step of registration. submitPhone checks the number and shows a
 * confirmation dialog whose buttons use RegisterConfirmListener and RegisterDialogCancelListener.
 * Confirming stores the phone in the application and calls requestRegisterCode, which sends an
 * AccountRegister1FormModel with netWork. parserJson stores the token from the reply and moves the
 * activity to page 6. RegisterCodePager also calls requestRegisterCode on a new instance to resend
 * a code.
 */
package com.renvovia.solor.account;

import android.app.AlertDialog;
import android.content.Context;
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
import com.renvovia.solor.formmodel.AccountRegister1FormModel;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.AccountRegister1ViewModel;

/**
 * 用户注册
 */
public class RegisterPhonePager extends BasePager implements View.OnClickListener {
	private EditText phoneInput;
	/** 下一步 */
	private Button nextButton;
	/** 取消 */
	private ImageButton close;
	private TextView title;
	/**
	 * Holds the last submitted number after trimming, whether or not it passed the checks.
	 */
	private String mPhone;

	public RegisterPhonePager(Context context) {
		super(context);
	}

	/**
	 * The dialog is shown only for a non-empty number that PhoneUtils.isMobile accepts; every
	 * other case ends with a toast.
	 */
	private void submitPhone() {
		mPhone = phoneInput.getText().toString().trim();
		if (StringUtils.isEmpty(mPhone)) {
			RenvoViaApplication.showToast("请输入手机号");
		} else if (!PhoneUtils.isMobile(mPhone)) {
			RenvoViaApplication.showToast("请输入正确的手机号");
		} else {
			showConfirmDialog(mPhone);
		}
	}

	/**
	 * Package-private so the two dialog listeners can dismiss it; each showConfirmDialog call
	 * replaces it with a new dialog.
	 */
	AlertDialog confirmDialog;

	/**
	 * 将mPhone传递给此方法，可调用AlertDialog以确认手机号码是否有误。
	 */
	private void showConfirmDialog(String phone) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View confirmRegisterView = View.inflate(context,
				R.layout.register_confirm_dialog, null);
		TextView phoneNumberText = (TextView) confirmRegisterView
				.findViewById(R.id.tv_register_confirm_dialog_phone);

		phoneNumberText.setText("确认手机号 " + phone + "我们\n将发送短信验证码到上面的手机号");
		confirmButton = (Button) confirmRegisterView
				.findViewById(R.id.btn_register_confirm_dialog_ok);
		cancelButton = (Button) confirmRegisterView
				.findViewById(R.id.btn_register_confirm_dialog_cancel);

		cancelButton
				.setOnClickListener(new RegisterDialogCancelListener(this));
		// The number is captured in the listener, so confirming sends the phone that was shown,
		// not whatever the input holds later.
		confirmButton.setOnClickListener(new RegisterConfirmListener(this,
				phone));

		confirmDialog = builder.create();
		// The zero spacing values place the custom view flush with the dialog's edges.
		confirmDialog.setView(confirmRegisterView, 0, 0, 0, 0);
		confirmDialog.show();
	}

	private Button confirmButton;
	private Button cancelButton;

	/**
	 * Only the phone goes into the form; the token that the next step needs comes back in the
	 * reply.
	 */
	public void requestRegisterCode(String phone) {
		AccountRegister1FormModel formModel = new AccountRegister1FormModel();
		formModel.AccountID = phone;
		netWork(NetWorkType.GET, formModel);
		phoneInput.setText("");
	}

	@Override
	public void initData() {

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.fragment_login_register_receiver,
				null);
		phoneInput = (EditText) view.findViewById(R.id.et_phone);
		nextButton = (Button) view.findViewById(R.id.btn_next);
		close = (ImageButton) view.findViewById(R.id.ib_close);
		nextButton.setOnClickListener(this);
		close.setOnClickListener(this);
		title = (TextView) view.findViewById(R.id.tv_title);
		title.setText("注册");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			submitPhone();
			break;
		case R.id.ib_close:
			((LoginActivity) context).setCurrentPage(0);
			break;

		default:
			break;
		}
	}

	@Override
	public void parserJson(String data) {
		LogUtils.i("=====zhuce========="+data);
		// Only a null reply counts as a network failure; an empty string still goes to the parser.
		if (data != null) {

			AccountRegister1ViewModel model = ParserJsonUtils.parserJson(data,
					AccountRegister1ViewModel.class, context);
			if (model != null) {
				// The token is saved before switching pages, because RegisterCodePager.submitCode
				// sends it with the code.
				RenvoViaApplication.setToken(model.Token);
				RenvoViaApplication.showToast("短信已发送至 " + RenvoViaApplication.getPhone());
				((LoginActivity) context).setCurrentPage(6);
			}
		} else {
			RenvoViaApplication.showToast("网络异常");
		}
	}

}
