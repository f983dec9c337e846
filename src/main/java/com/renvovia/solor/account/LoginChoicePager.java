/*
 * Entry page of LoginActivity with two buttons that only switch pages: login goes to page index 1
 * and register goes to page index 5. It makes no network calls, so parserJson and initData are
 * empty.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.base.BasePager;

public class LoginChoicePager extends BasePager implements OnClickListener {

	private Button loginButton;	// 登录按钮
	private Button registerButton;	// 注册按钮

	public LoginChoicePager(Context context) {
		super(context);
	}
	
	@Override
	public View initView() {
		
		view = View.inflate(context,R.layout.login_choice, null);
		// The layout ids btnFindPwd and btnConfirm are used here as the login and register
		// buttons, as the switch in onClick shows.
		loginButton = (Button) view.findViewById(R.id.btnFindPwd);
		registerButton = (Button) view.findViewById(R.id.btnConfirm);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnFindPwd:									// 登录按钮事件
			((LoginActivity)context).setCurrentPage(1);
			break;
		case R.id.btnConfirm:
			((LoginActivity)context).setCurrentPage(5);
			break;
		}
	}

	@Override
	public void parserJson(String jsonString) {
		
	}

	@Override
	public void initData() {
		
	}
}
