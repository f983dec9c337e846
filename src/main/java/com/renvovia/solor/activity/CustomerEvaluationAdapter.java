/*
 * Binds one customer review per list row: avatar, alias, time and text, plus an inner grid of
 * review pictures backed by EvaluationImageAdapter. Rows are recycled, so every field and both
 * click listeners are set again on each bind. The avatar click opens the reviewer's profile, and
 * the row click asks the activity for the review's order detail.
 */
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

class CustomerEvaluationAdapter extends BaseListAdapter<GetSolorReviewsViewModel.ReviewTextInforPartModel>
{
    final CustomerEvaluationActivity evaluationActivity;

    public CustomerEvaluationAdapter(CustomerEvaluationActivity activity, List list, Context context)
    {
        super(list, context);
        evaluationActivity = activity;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View view, ViewGroup parent)
    {
        // A recycled row is reused as it is; only a null view is inflated, with no parent.
        if(view == null)
            view = View.inflate(context, R.layout.item_customer_evaluation, null);
        ImageView avatarView = (ImageView)view.findViewById(R.id.evaluation_avatar);
        TextView nameView = (TextView)view.findViewById(R.id.alias_name);
        TextView timeView = (TextView)view.findViewById(R.id.evaluation_create_time);
        TextView contentView = (TextView)view.findViewById(R.id.evaluation_content);
        IVUtils.setBitMap(avatarView, list.get(position).ImageUrl, context);
        nameView.setText(list.get(position).AliasName);
        timeView.setText(list.get(position).CreateTime);
        contentView.setText(list.get(position).RevContent);
        MyGridView imageGrid = (MyGridView)view.findViewById(R.id.evaluation_images);
        List<String> reviewImages = list.get(position).ReviewImages;
        // A review without images hides the grid, so a recycled row keeps no old pictures.
        if(reviewImages != null && reviewImages.size() > 0)
        {
            imageGrid.setVisibility(View.VISIBLE);
            // A fresh grid adapter is built on each bind, so a recycled row shows this review's
            // images and not those of its earlier review.
            imageGrid.setAdapter(new EvaluationImageAdapter(evaluationActivity, reviewImages, context));
        } else
        {
            imageGrid.setVisibility(View.GONE);
        }
        // New listeners capture this position and replace those left on a recycled row from its
        // earlier position.
        avatarView.setOnClickListener(new EvaluationAvatarClickListener(this, position));
        view.setOnClickListener(new EvaluationItemClickListener(this, position));
        return view;
    }
}
