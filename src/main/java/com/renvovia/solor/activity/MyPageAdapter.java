/*
 * Pager adapter over a fixed list of ImageViews for the guide screen, built on the items list of
 * HLSPagerAdapter.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.solor.adapter.HLSPagerAdapter;

import java.util.List;

public class MyPageAdapter extends HLSPagerAdapter<ImageView> {
	final GuideActivity activity;

	public MyPageAdapter(GuideActivity activity,List<ImageView> list, Context context)
    {
		super(list,context);
		this.activity = activity;
    }

	
	
	
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Adds the page's view to the pager and returns that same view as the page's key.
		container.addView(items.get(position));
		return items.get(position);
	}
}
