/*
 * Decides at startup whether to show the login and registration pages or to log in again with
 * saved credentials. onCreate reads AccountID and Loginpass from shared preferences. If either is
 * missing it builds the pager list and shows page 0. Otherwise it calls login, which sends a GET
 * request through netWork, and it also starts the chat login if that session is not active.
 * parserJson turns the reply into an AccountLoginViewModel: on success saveLoginAndStart stores it
 * and opens MainActivity, and on failure the pager pages are shown instead.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.baidu.mobstat.StatService;
import com.sydedex.ChatLoginManager;
import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.account.ChangePassPager;
import com.renvovia.solor.account.FindPassPager;
import com.renvovia.solor.account.InforCreatePager;
import com.renvovia.solor.account.LoginChoicePager;
import com.renvovia.solor.account.LoginPager;
import com.renvovia.solor.account.RegisterInfoPager;
import com.renvovia.solor.account.RegisterPhonePager;
import com.renvovia.solor.account.ReviewPassedPager;
import com.renvovia.solor.account.VerifyCodePager;
import com.renvovia.solor.account.RegisterCodePager;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AccountLoginFormModel;
import com.renvovia.solor.tool.JavaBeanToURLUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.MyViewPager;
import com.renvovia.solor.viewmodel.AccountLoginViewModel;

import java.util.ArrayList;
import java.util.List;
import android.view.ViewGroup;
import com.renvovia.solor.adapter.HLSPagerAdapter;

public class LoginActivity extends BaseActivity {

	@Override
	public void initView() {
	}

	/**
	 * 初始化页面集合
	 */
	private void initPagers() {

		// The order of adds fixes the page indexes that setCurrentPage and onBackPressed rely on:
		// 0 choice, 1 login, 2 find password, 3 verify code, 4 change password, 5 register phone,
		// 6 register code, 7 register info, 8 InforCreatePager, 9 review.
		pagers = new ArrayList<BasePager>();

		// Kept in a field as well as in the list so onActivityResult can hand picked photos to it;
		// it sits at index 8.
		socialLoginPager = new InforCreatePager(this);
		// 登录选择页面
		pagers.add(new LoginChoicePager(this));

		// 登录页面
		pagers.add(new LoginPager(this));

		// 找回密码
		pagers.add(new FindPassPager(this));

		// 验证码(找回密码)
		pagers.add(new VerifyCodePager(this));

		// 修改秘密
		pagers.add(new ChangePassPager(this));

		// 手机号注册
		pagers.add(new RegisterPhonePager(this));

		// 手机验证 （手机注册）
		pagers.add(new RegisterCodePager(this));

		// 个人信息注册
		pagers.add(new RegisterInfoPager(this));

		pagers.add(socialLoginPager);

		// 审核页面
		pagers.add(new ReviewPassedPager(this));

	}

	/**
	 * Copies each field of the login result into the application's static setters so other screens
	 * can read them. When startMain is true, context must be a LoginActivity, because it is cast
	 * so the login screen can be finished after MainActivity starts.
	 */
	public static void saveLoginAndStart(AccountLoginViewModel result,
			Context context, boolean startMain) {
		// 保持用户信息
		RenvoViaApplication.setAliasName(result.getAliasName());

		RenvoViaApplication.setToken(result.Token);

		RenvoViaApplication.setStamp(result.Stamp);

		RenvoViaApplication.setSignNote(result.SignNote);

		RenvoViaApplication.setImageUrl(result.ImageUrl);

		RenvoViaApplication.setAccountSN(result.AccountSN);

		RenvoViaApplication.setA1SN(result.A1SN);

		RenvoViaApplication.setA2SN(result.A2SN);

		RenvoViaApplication.setA3SN(result.A3SN);

		RenvoViaApplication.setCateXName(result.CateXName);

		RenvoViaApplication.setAccountType(result.AccountType);

		RenvoViaApplication.setJump(result.Jump);

		// isstart
		RenvoViaApplication.setStart(result.isStart);
		// isvip
		RenvoViaApplication.setVip(result.isVIP);

		if (startMain) {
			context.startActivity(new Intent(context, MainActivity.class));
			// 结束登录界面
			((LoginActivity) context).finish();
		}

	}

	private MyViewPager viewPager;
	private List<BasePager> pagers;

	private InforCreatePager socialLoginPager;

	/**
	 * 设置当前页面
	 * 
	 * @param currentPage
	 */
	public void setCurrentPage(int currentPage) {
		// Passing false jumps straight to the page without the scroll animation.
		viewPager.setCurrentItem(currentPage, false);
	}

	/**
	 * 登录
	 */
	public void login(String accountID, String loginPass) {

		AccountLoginFormModel formModel = new AccountLoginFormModel();

		formModel.AccountID = accountID;

		formModel.Loginpass = loginPass;

		// The screen size string is split on "*", so "1080*1920" gives Width 1080 and Height 1920.
		// A string without "*" or with non-numeric parts throws here, before any request is sent.
		String[] screenSize = PhoneUtils.getFen(this).split("\\*");

		formModel.Width = Integer.valueOf(screenSize[0]);
		formModel.Height = Integer.valueOf(screenSize[1]);

		JavaBeanToURLUtils.getParamToString(formModel);

		netWork(NetWorkType.GET, formModel);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_choice);

		viewPager = (MyViewPager) findViewById(R.id.viewpage);

		String accountID = SharedPreferencesUtil.getString(this,
				"AccountID", null);
		String loginPass = SharedPreferencesUtil.getString(this,
				"Loginpass", null);

		// Both saved values are needed for a silent login; if either is missing the user goes
		// through the pager pages from page 0.
		if (StringUtils.isEmpty(accountID) || StringUtils.isEmpty(loginPass)) {
			LogUtils.i("==========没有登录过=============");
			// 初始化页面
			initPagers();

			// 加载适配器
			viewPager.setAdapter(new LoginActivity.MyPagerAdapter(this, pagers, this));

			// 默认显示首页
			viewPager.setCurrentItem(0);
		} else {
			LogUtils.i("==========登录过=============");
			// The account login and the chat login run independently; the account result arrives
			// later in parserJson.
			login(accountID, loginPass);
			if (!ChatLoginManager.getInstance().isLoggedIn()) {// 判断是否登录了环信
				LogUtils.i("环信登陆中，请稍后...");
				ChatLoginUtils.login(this);
			} else {
				LogUtils.i("环信已登陆");
			}
		}
	}

	@Override
	public void parserJson(String json) {

		// An empty reply does nothing, so on the silent-login path no pages are set on the pager
		// in that case.
		if (!StringUtils.isEmpty(json)) {
			AccountLoginViewModel result = ParserJsonUtils.parserJson(json,
					AccountLoginViewModel.class, this);
			if (result != null) {
				saveLoginAndStart(result, this, true);
			} else {

				// A reply that does not parse falls back to the same page setup that onCreate uses
				// when no credentials are saved.
				initPagers();
				// 加载适配器
				viewPager.setAdapter(new LoginActivity.MyPagerAdapter(this, pagers, this));
				// 默认显示首页
				viewPager.setCurrentItem(0);
			}
		}
	}

	@Override
	public void onBackPressed() {

		// Back normally goes one page down. Page 0 leaves the activity, page 5 (register phone)
		// returns to the choice page, and page 9 (review) returns to page 7.
		int currentItem = viewPager.getCurrentItem();

		if (currentItem == 0) {
			super.onBackPressed();
		} else if (currentItem == 5) {
			setCurrentPage(0);
		} else if (currentItem == 11) {
			finish();
		} else if (currentItem == 9) {
			setCurrentPage(7);
		} else {
			// The two code pages stop their countdowns before the user leaves them, so the timer
			// does not keep running on a hidden page.
			if (currentItem == 3) {
				((VerifyCodePager) pagers.get(currentItem)).stopCountdown();
			}
			if (currentItem == 6) {
				((RegisterCodePager) pagers.get(currentItem)).stopCountdown();
			}
			setCurrentPage(currentItem - 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1012 is forwarded to the photo handler on page 8; other results are ignored
		// and super is not called.
		if (requestCode == 1012) {
			socialLoginPager.onPhotoPicked(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * Unlike MainActivity's adapter, this one calls initData each time a page is instantiated, so
	 * a page reloads its data whenever the pager rebuilds its view.
	 */
	public static class MyPagerAdapter extends HLSPagerAdapter<BasePager> {
		final LoginActivity activity;

		public MyPagerAdapter(LoginActivity activity, List items, Context context) {
			super(items, context);
			this.activity = activity;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			container.addView(items.get(position).getRootView());
			items.get(position).initData();
			return items.get(position).getRootView();
		}
	}
}
