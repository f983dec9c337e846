/*
 * Hosts SolorDetailPage as a person's home page and acts as its network bridge. The page calls
 * onResult to send requests through this activity's netWork, and every reply that reaches
 * parserJson goes straight back to the page's handleResponse. A chat button opens ChatActivity
 * with the viewed account's details.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.R;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.callback.NetWorkCallback;
import com.renvovia.solor.fragment.SolorDetailPage;
import com.renvovia.solor.viewmodel.SolorDetailScoreViewModel;
import com.sydedex.activity.ChatActivity;

/**
 * 婚礼人主页：显示 SolorDetailPage，查看的婚礼人由 accountSN 传入；别人的主页可以聊天
 */
public class SolorDetailActivity extends BaseActivity implements NetWorkCallback {

	private SolorDetailPage solorView;
	private int accountSN;

	@Override
	public void initView() {
		solorView = new SolorDetailPage(this, this);
		setContentView(solorView.createView());
		// -1 stands for a missing "accountSN" extra, and it also keeps the chat button hidden.
		accountSN = getIntent().getIntExtra("accountSN", -1);
		View chatButton = findViewById(R.id.titleChatButton);
		chatButton.setOnClickListener(this);
		// 自己的主页和游客不显示聊天
		if (accountSN != -1 && accountSN != RenvoViaApplication.getAccountSN()
				&& RenvoViaApplication.getAccountType() != 3) {
			chatButton.setVisibility(View.VISIBLE);
		}
		solorView.loadAccount();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.titleChatButton) {
			SolorDetailScoreViewModel detail = solorView.getDetail();
			Intent chatIntent = new Intent(this, ChatActivity.class);
			// ChatActivity gets the account number as a string. If the page has not loaded the
			// detail yet, the alias and image are simply left out.
			chatIntent.putExtra("accountSN", accountSN + "");
			if (detail != null) {
				chatIntent.putExtra("aliasName", detail.AliasName);
				chatIntent.putExtra("ImageUrl", detail.ImageUrl);
			}
			startActivity(chatIntent);
		}
		super.onClick(v);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 编辑资料回来后重新加载
		solorView.refreshIfEdited();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * SolorDetailPage 的请求经由本页面发出，返回结果回到 parserJson
	 */
	@Override
	public void onResult(NetWorkType type, BaseFormModel form) {
		// Nothing is sent on this activity's own account; the type and form come unchanged from
		// SolorDetailPage.
		netWork(type, form);
	}

	@Override
	public void parserJson(String json) {
		solorView.handleResponse(json);
	}
}
