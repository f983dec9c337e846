/*
 * Supplies the pages of a fragment pager. The page count comes from the bottom_titles string
 * array, and each page's fragment comes from FragmentFactory by its index.
 */
package com.renvovia.solor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.factory.FragmentFactory;

public class HLSFragmentPagerAdapter extends FragmentPagerAdapter {
	
	public HLSFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Loaded once, when the adapter is built, from the application context. Only its length is
	 * used, and it sets how many pages exist.
	 */
	private String[] titles = RenvoViaApplication.getContext().getResources().getStringArray(R.array.bottom_titles);
	@Override
	public int getCount() {
		return titles.length;
	}

	/**
	 * 得到每个页面
	 */
	@Override
	public Fragment getItem (int position)
	{
		return FragmentFactory.getFragment(position);
	}

}
