package com.renvovia.solor.activity;

import android.view.ViewGroup;

import com.renvovia.solor.adapter.HLSPagerAdapter;
import com.renvovia.solor.base.BasePager;

public class MainActivity$MyAdapter extends HLSPagerAdapter<BasePager> {

	protected MainActivity$MyAdapter() {
		super(null, null);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(items.get(position).getRootView());

		return items.get(position).getRootView();
	}

}
