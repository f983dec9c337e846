package com.renvovia.solor.activity;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.solor.adapter.HLSPagerAdapter;
import com.renvovia.solor.base.BasePager;

import java.util.List;

public class LoginActivity$MyPagerAdapter extends HLSPagerAdapter<BasePager> {
	final LoginActivity activity;

	public LoginActivity$MyPagerAdapter(LoginActivity activity, List items, Context context) {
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
