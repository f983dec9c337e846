/*
 * Fills the grid of review pictures inside a review row, one image cell per URL string in the
 * list, and reuses recycled cells.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;

import java.util.List;

class EvaluationImageAdapter extends BaseListAdapter<String>
{
    final CustomerEvaluationActivity evaluationActivity;

    public EvaluationImageAdapter(CustomerEvaluationActivity activity, List list, Context context)
    {
        super(list, context);
        evaluationActivity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        if(view == null)
        {
            view = View.inflate(context, R.layout.item_evaluation_image, null);
        }
        // The image is set on every bind, recycled cell or not, from the URL at this position.
        IVUtils.setPicture((ImageView)view.findViewById(R.id.evaluation_image), list.get(position));
        return view;
    }
}
