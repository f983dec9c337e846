/*
 * Serves the pager's pages from the activity's prebuilt imageViews list. It adds the view for a
 * position to the container and returns that view as the page key.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.solor.adapter.HLSPagerAdapter;

import java.util.List;

class PicPagerAdapter extends HLSPagerAdapter<ImageView> {
    final PicListDetailActivity activity;

    PicPagerAdapter(PicListDetailActivity activity, List list, Context context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if this ImageView still has a parent, so each view must be detached when
        // its page is destroyed before it is shown again.
        container.addView(activity.imageViews.get(position));
        return activity.imageViews.get(position);
    }
}
