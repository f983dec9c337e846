/*
 * Toggles the case detail header and footer bars on each tap on a zoomable photo, with the
 * activity's barsShown flag as the only record of their state.
 */
package com.renvovia.solor.activity;

import android.view.View;

import com.king.photo.zoom.PhotoViewAttacher;

class CaseDetailPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final CaseDetailActivity caseDetailActivity;

    CaseDetailPhotoTapListener(CaseDetailActivity activity)
    {
        super();
        caseDetailActivity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y)
    {
        // The barsShown flag records whether the bars are shown now; each tap flips it.
        if(!caseDetailActivity.barsShown)
        {
            caseDetailActivity.footerLayout.setVisibility(View.VISIBLE);
            caseDetailActivity.headerLayout.setVisibility(View.VISIBLE);
            caseDetailActivity.barsShown = true;
        } else
        {
            // INVISIBLE rather than GONE keeps the bars' space in the layout, so the photo does
            // not shift when they hide.
            caseDetailActivity.footerLayout.setVisibility(View.INVISIBLE);
            caseDetailActivity.headerLayout.setVisibility(View.INVISIBLE);
            caseDetailActivity.barsShown = false;
        }
    }
}
