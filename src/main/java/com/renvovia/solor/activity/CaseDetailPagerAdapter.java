package com.renvovia.solor.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.solor.adapter.HLSPagerAdapter;

import java.util.List;

/**
 * Pages are the activity's prebuilt photo views; nothing is created per page.
 */
class CaseDetailPagerAdapter extends HLSPagerAdapter<ImageView>
{
    final CaseDetailActivity caseDetailActivity;

    CaseDetailPagerAdapter(CaseDetailActivity activity, List list, Context context)
    {
        super(list, context);
        caseDetailActivity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The same view instance is added to the pager and returned as its key, so position must
        // index photoViews.
        container.addView(caseDetailActivity.photoViews.get(position));
        return caseDetailActivity.photoViews.get(position);
    }
}
