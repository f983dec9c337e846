/*
 * Binds each case row of the seller detail list from the activity's cases list, filling in the
 * title, note and image. It also attaches a CaseItemClickListener that carries the row position,
 * so a tap opens that case.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.CaseInforPartModel;

import java.util.List;

class CaseInfoAdapter extends BaseListAdapter<CaseInforPartModel> {
    final ServerDetailActivity activity;

    public CaseInfoAdapter(ServerDetailActivity activity, List list, Context context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated only when the list offers no recycled view; a recycled row is
        // rebound in place below.
        if (view == null) {
            view = View.inflate(context, R.layout.casedetail_header_item, null);
        }
        // The activity's case view fields are reassigned on every row, so after binding they point
        // at the last row drawn.
        activity.caseTitleView = (TextView) view.findViewById(R.id.tv_title);
        activity.caseNoteView = (TextView) view.findViewById(R.id.tv_subtitle);
        activity.caseImageView = (ImageView) view.findViewById(R.id.image);
        activity.caseTitleView.setText(((CaseInforPartModel) activity.cases.get(position)).CaseTitle);
        activity.caseNoteView.setText(((CaseInforPartModel) activity.cases.get(position)).Note);
        // The image is loaded only for a non-empty ImageUrl; with an empty or missing URL the
        // image view is not touched.
        if(!StringUtils.isEmpty(((CaseInforPartModel) activity.cases.get(position)).ImageUrl)){
            IVUtils.setPicture(activity.caseImageView, ((CaseInforPartModel) activity.cases.get(position)).ImageUrl);
            }
        // A new listener is set on each bind, so a recycled row opens the case at its current
        // position, not the one it was first drawn for.
        view.setOnClickListener(new CaseItemClickListener(this,position));
        return view;
    }

}
