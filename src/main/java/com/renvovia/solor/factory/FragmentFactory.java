/*
 * Builds the six main fragments for positions 0 to 5 and caches them in a static map. Because the
 * map is static, each position reuses one instance for as long as the class stays loaded.
 * getFragment returns the cached instance or builds one through createFragment.
 */
package com.renvovia.solor.factory;

import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.fragment.CaseManagerFragment;
import com.renvovia.solor.fragment.DateManagerFragment;
import com.renvovia.solor.fragment.MessageManagerFragment;
import com.renvovia.solor.fragment.OrdersManagerFragment;
import com.renvovia.solor.fragment.SolorDetailFragment;
import com.renvovia.solor.fragment.WeddingPlanManagerFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment获取工厂类
 */
public class FragmentFactory {
    /**
     * Keyed by position; an entry may hold null when createFragment got a position it does not
     * handle.
     */
    private static Map<Integer, BaseFragment> fragmentCache = new HashMap<Integer, BaseFragment>();

    public static BaseFragment getFragment(int position) {

        // A missing entry, or one cached as null such as a position outside 0 to 5, is built again
        // on each call.
        if (!fragmentCache.containsKey(position) || fragmentCache.get(position) == null) {
            return createFragment(position);
        }

        return fragmentCache.get(position);
    }

    /**
     * Always makes a new instance and overwrites the cache entry; a position outside 0 to 5 stores
     * and returns null.
     */
    public static BaseFragment createFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new WeddingPlanManagerFragment();
                break;
            case 1:
                fragment = new DateManagerFragment();
                break;
            case 2:
                fragment = new CaseManagerFragment();
                break;
            case 3:
                fragment = new MessageManagerFragment();
                break;
            case 4:
                fragment = new OrdersManagerFragment();
                break;
            case 5:
                fragment = new SolorDetailFragment();
                break;
        }
        fragmentCache.put(position, fragment);
        return fragment;
    }
}
