/*
 * Base for view-based pager adapters over a list. The page count is the list size, and each page's
 * key object is its own view, so a subclass's instantiateItem must return the view it added to the
 * container.
 */
package com.renvovia.solor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 适配器基类
 *
 * @param <T>
 */
public abstract class HLSPagerAdapter<T> extends PagerAdapter {

    private Context context;
    /**
     * The caller's list is kept as given, not copied, so changes to it show only after
     * notifyDataSetChanged.
     */
    protected List<T> items;

    public HLSPagerAdapter(List<T> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
