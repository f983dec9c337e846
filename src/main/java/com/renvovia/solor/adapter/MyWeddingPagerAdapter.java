/*
 * Feeds a view pager from a list of BasePager pages, attaching each page's root view to the
 * container and loading its data when the page is instantiated.
 */
package com.renvovia.solor.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.solor.base.BasePager;

import java.util.List;

public class MyWeddingPagerAdapter extends HLSPagerAdapter<BasePager>
{

	public MyWeddingPagerAdapter(List<BasePager> list, Context context)
	{
		super(list, context);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(items.get(position).getRootView());
		// This runs on every instantiation of the position, so a page that is destroyed and
		// recreated loads its data again.
		items.get(position).initData();// 初始化的时候，根据position的不同来显示不同的界面
		return items.get(position).getRootView();
	}

}
