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

    CaseDetailPagerAdapter(CaseDetailActivity casedetailactivity, List list, Context context)
    {
        super(list, context);
        caseDetailActivity = casedetailactivity;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        // The same view instance is added to the pager and returned as its key, so position i must
        // index photoViews.
        viewgroup.addView(caseDetailActivity.photoViews.get(i));
        return caseDetailActivity.photoViews.get(i);
    }
}
