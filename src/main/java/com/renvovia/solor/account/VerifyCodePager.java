/*
 * Second step of password recovery: the user types the SMS code, which is sent with the token from
 * FindPassPager's reply and the screen width and height. CountdownThread and CountdownHandler keep
 * the resend button disabled for 120 seconds, and they share countingDown, resendButton and
 * countdownHandler with this class through package access. initData starts a countdown and
 * stopCountdown ends it; both the back button and a successful reply stop it. On an OK reply with
 * data, the pager stores the new stamp and token, saves the login through LoginActivity and moves
 * to page index 4.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AccountLoss2FormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.AccountLoginViewModel;

public class VerifyCodePager extends BasePager implements OnClickListener {

	// 创建计时器Thread，进行计时
	private Thread countdownThread;
	// 创建Handler，根据计时结果，更新控件
	Handler countdownHandler = new CountdownHandler(this);

	Button resendButton;
	/**
	 * CountdownThread checks this flag on every loop, so setting it to false ends the thread at
	 * its next check. initData sets it back to true before it starts a new thread.
	 */
	boolean countingDown = true;        		// 定时器是否在计时，停止重新获取验证码后，停止计时
	private EditText codeInput;
	private Button submitButton;				// 提交验证码
	private ImageButton backButton;
	private TextView titleText;

	public VerifyCodePager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		
		view = View.inflate(context, R.layout.login_findpass_2, null);
		codeInput = (EditText) view.findViewById(R.id.etEmail2);
		resendButton = (Button) view.findViewById(R.id.btnLogin);
		backButton = (ImageButton) view.findViewById(R.id.ivLeft);
		submitButton = (Button) view.findViewById(R.id.btnFindPwd2);
		resendButton.setEnabled(false);
		submitButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		titleText = (TextView) view.findViewById(R.id.txtTitle);
		titleText.setText("找回密码");
		return view;
	}
	
	@Override
	public void initData() {
		countingDown = true;
		resendButton.setEnabled(false);
		resendButton.setBackgroundColor(Color.parseColor("#d8d7d7"));
		countdownThread = new CountdownThread(this);
		countdownThread.start();
	}

	public void stopCountdown() {
		// The null check makes repeated calls harmless, for example when back is pressed after a
		// successful reply has already stopped the countdown.
		if (countdownThread != null) {
			countingDown = false;
			countdownThread = null;
			resendButton.setText("重新获取验证码");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnFindPwd2:
			submitCode();
			break;
		case R.id.btnLogin:
			// Resend reuses FindPassPager's request with the stored phone, and that new pager's
			// parserJson handles the reply. initData then starts a fresh 120-second countdown.
			new FindPassPager(context).requestVerifyCode(RenvoViaApplication.getPhone());
			initData();
			break;
		case R.id.ivLeft:									// 返回上一页按钮事件
			stopCountdown();
			((LoginActivity)context).setCurrentPage(2);
			break;
		}
	}
	
	/**
	 * 将验证码提交至服务器
	 */
	private void submitCode() {
		String code = codeInput.getText().toString().trim();

		if (StringUtils.isEmpty(code)) {
			RenvoViaApplication.showToast("请输入验证码");
		} else {
			AccountLoss2FormModel formModel = new AccountLoss2FormModel();
			formModel.Code = code;
			formModel.Token = RenvoViaApplication.getToken();
			// getFen must return a string of the form width*height. For example, "1080*1920"
			// splits on the escaped asterisk into Width 1080 and Height 1920; a string of any
			// other shape throws here.
			String deviceInfo = PhoneUtils.getFen((LoginActivity) context);
			String[] size = deviceInfo.split("\\*");
			formModel.Width = Integer.valueOf(size[0]);
			formModel.Height = Integer.valueOf(size[1]);
			
			netWork(NetWorkType.GET, formModel);
		}
	}

	@Override
	public void parserJson(String jsonString) {
		
		LogUtils.i("========parserJson============" + jsonString);
		if (!StringUtils.isEmpty(jsonString)) {
			// 进行数据解析
			JsonMsg jsonMsg = ParserJsonUtils.parserJson(jsonString);
			
			// An ERROR reply shows the server's message. A null message, an empty string, an OK
			// reply without Data, or any other code does nothing.
			if (jsonMsg != null && "ERROR".equalsIgnoreCase(jsonMsg.Code)) {
				Toast.makeText(context, jsonMsg.Message, Toast.LENGTH_LONG).show();
			} else if (jsonMsg != null && "OK".equalsIgnoreCase(jsonMsg.Code) && jsonMsg.Data != null) {
				stopCountdown();
				AccountLoginViewModel viewModel = ParserJsonUtils.parserJson2(jsonMsg, AccountLoginViewModel.class);
				if (viewModel != null) {
					RenvoViaApplication.setStamp(viewModel.getStamp());
					RenvoViaApplication.setToken(viewModel.getToken());
					// 保存用户信息
					LoginActivity.saveLoginAndStart(viewModel, context, false);
					((LoginActivity)context).setCurrentPage(4);
				} else {
					RenvoViaApplication.showToast("出现异常");
				}
			}
		}
	}

}
