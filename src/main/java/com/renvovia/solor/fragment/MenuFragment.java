/*
 * Builds the app's side menu and turns taps on its entries into page switches, a planner screen or
 * a logout. onCreateView inflates the layout, caches each entry view and hides the order and
 * advice entries for user type 4. onActivityCreated then wires the click listeners and fills in
 * the name, avatar and level icon from static state held on RenvoViaApplication. onClick casts the
 * host to MainActivity, so the fragment must live inside that activity.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.PlannerDataActivity;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;

/**
 * 
 * 菜单Fragment
 * 
 */
public class MenuFragment extends Fragment implements View.OnClickListener {

	private LinearLayout plannerLayout, homeLayout, orderLayout,
			serviceLayout, adviceLayout, mineLayout, logoutLayout;

	private int selectedIndex = 0;
	private TextView nameView;// 名字
	private ImageView avatarView;// 头像
	private ImageView vipView;// 用户等级
	/**
	 * Public, but assigned only in onCreateView, so it is null until the menu view has been
	 * created.
	 */
	public TextView badgeText;

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.i(".........onActivityCreated.......");
		// The fields used here are assigned in onCreateView, which the fragment lifecycle runs
		// before onActivityCreated, so they are non-null at this point.
		plannerLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		adviceLayout.setOnClickListener(this);
		mineLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);

		nameView.setText(RenvoViaApplication.getAliasName());// 取得用户名现实到菜单中
		IVUtils.setBitMap(avatarView, RenvoViaApplication.getAvatarUrl(), getActivity());// 取得用户头像
																				// 显示到菜单中
		if (RenvoViaApplication.orgLevel == 2) {
			vipView.setBackgroundResource(R.drawable.hls_hotorg_lv_icon);
		} else if (RenvoViaApplication.personalLevel == 2) {
			vipView.setBackgroundResource(R.drawable.hls_personal_lv_icon);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.plannerLayout:
			// User type 4 opens PlannerDataActivity for its own planner serial instead of
			// switching pages. Every other type goes to page 5 of MainActivity.
			if (RenvoViaApplication.getUserType() == 4) {
				Intent intent =new Intent( getActivity(),
						PlannerDataActivity.class);
				intent.putExtra("PlannerSN", RenvoViaApplication.getPlannerSN());
				getActivity().startActivity(intent);
			} else {
				((MainActivity) getActivity()).setPage(5);
			}
			break;
		case R.id.homeLayout:
			((MainActivity) getActivity()).setPage(0);
			break;
		case R.id.orderLayout:
			((MainActivity) getActivity()).setPage(1);
			break;
		case R.id.serviceLayout:
			((MainActivity) getActivity()).setPage(2);
			break;
		case R.id.mineLayout:
			((MainActivity) getActivity()).setPage(3);
			break;
		case R.id.adviceLayout:
			((MainActivity) getActivity()).setPage(4);
			break;
		case R.id.logoutLayout:
			/* 清除登陆信息 */
			SharedPreferencesUtil.saveString(getActivity(), "AccountID", "");
			SharedPreferencesUtil.saveString(getActivity(), "Loginpass", "");
			SharedPreferencesUtil.saveString(getActivity(), "AccountSN", null);
			SharedPreferencesUtil.saveString(getActivity(), "HXPass", null);
			// All three callbacks are empty, so the result of the chat logout is ignored and
			// finish() does not wait for it.
			EMChatManager.getInstance().logout(new EMCallBack() {

				@Override
				public void onSuccess() {

				}

				@Override
				public void onError(int code, String message) {

				}

				@Override
				public void onProgress(int progress, String status) {

				}
			});
			((MainActivity) getActivity()).finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtils.i(".........onCreate.......");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.i(".........onCreateView.......");
		// The view is inflated with no parent, so the layout's root gets no layout params from the
		// container.
		View view = View.inflate(getActivity(), R.layout.fragment_main_menu,
				null);

		plannerLayout = (LinearLayout) view.findViewById(R.id.plannerLayout);
		homeLayout = (LinearLayout) view.findViewById(R.id.homeLayout);
		orderLayout = (LinearLayout) view.findViewById(R.id.orderLayout);
		serviceLayout = (LinearLayout) view.findViewById(R.id.serviceLayout);
		adviceLayout = (LinearLayout) view.findViewById(R.id.adviceLayout);
		mineLayout = (LinearLayout) view.findViewById(R.id.mineLayout);
		logoutLayout = (LinearLayout) view.findViewById(R.id.logoutLayout);
		nameView = (TextView) view.findViewById(R.id.name_text);
		avatarView = (ImageView) view.findViewById(R.id.avatar);
		vipView = (ImageView) view.findViewById(R.id.hl_user_vip);
		// Visibility is set in both branches, so the entries are shown again for other user types
		// whenever the view is rebuilt.
		if (RenvoViaApplication.getUserType() == 4) {
			orderLayout.setVisibility(View.GONE);
			adviceLayout.setVisibility(View.GONE);
		} else {
			orderLayout.setVisibility(View.VISIBLE);
			adviceLayout.setVisibility(View.VISIBLE);
		}
		badgeText = (TextView) view.findViewById(R.id.badge_text);

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The statistics pause here pairs with the resume in onResume, so time on this screen is
		// counted only while it is visible.
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
