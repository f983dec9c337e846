package com.renvovia.solor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.view.MyGridView;
import com.renvovia.solor.viewmodel.GetSolorReviewsViewModel;

import java.util.List;

/**
 * One row per review: avatar, name, time, text and an optional image grid.
 */
class CustomerEvaluationAdapter extends BaseListAdapter<GetSolorReviewsViewModel.ReviewTextInforPartModel>
{
    final CustomerEvaluationActivity evaluationActivity;

    public CustomerEvaluationAdapter(CustomerEvaluationActivity customerevaluationactivity, List list, Context context)
    {
        super(list, context);
        evaluationActivity = customerevaluationactivity;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Recycled rows are reused, so every field below is set again for each position.
        if(view == null)
            view = View.inflate(context, R.layout.item_customer_evaluation, null);
        ImageView imageview = (ImageView)view.findViewById(R.id.evaluation_avatar);
        TextView textview1 = (TextView)view.findViewById(R.id.alias_name);
        TextView textview2 = (TextView)view.findViewById(R.id.evaluation_create_time);
        TextView textview3 = (TextView)view.findViewById(R.id.evaluation_content);
        IVUtils.setBitMap(imageview, list.get(i).ImageUrl, context);
        textview1.setText(list.get(i).AliasName);
        textview2.setText(list.get(i).CreateTime);
        textview3.setText(list.get(i).RevContent);
        MyGridView mygridview = (MyGridView)view.findViewById(R.id.evaluation_images);
        List<String> reviewImages = list.get(i).ReviewImages;
        // A review without images hides the grid, so a recycled row keeps no old pictures.
        if(reviewImages != null && reviewImages.size() > 0)
        {
            mygridview.setVisibility(View.VISIBLE);
            mygridview.setAdapter(new EvaluationImageAdapter(evaluationActivity, reviewImages, context));
        } else
        {
            mygridview.setVisibility(View.GONE);
        }
        // New listeners per bind take the current position, so recycled rows act on the right
        // item.
        imageview.setOnClickListener(new EvaluationAvatarClickListener(this, i));
        view.setOnClickListener(new EvaluationItemClickListener(this, i));
        return view;
    }
}
