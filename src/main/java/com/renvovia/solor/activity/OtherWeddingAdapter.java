/*
 * Builds each row of the step list. It fills the title, weekday and end date, and shows any
 * attached images through the activity. It also wires the status, title and, for account type 4,
 * date long-press listeners. Each listener keeps the row position and reaches the activity through
 * this adapter, and the activity performs the step updates.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.viewmodel.PlotDetailViewModel;

import java.util.List;

public class OtherWeddingAdapter extends BaseListAdapter<PlotDetailViewModel.PlotStepPartModel> {
    final OtherWeddingActivity activity;

    public OtherWeddingAdapter(OtherWeddingActivity activity, List list, Context context) {
        super(list, context);
        this.activity = activity;
    }

    /**
     * Rows are typed by the step's IsToped value, the same flag that picks the title colour
     * further down.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).IsToped;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and a freshly inflated row are made on every call, so convertView is
        // replaced and rows are not recycled. The tag is set but not read in this adapter.
        StepViewHolder viewHolder = new StepViewHolder(activity);
        convertView = View.inflate(context, R.layout.other_wedding_item_layout, null);
        viewHolder.statusButton = (ImageButton) convertView.findViewById(R.id.owi_status_ib);
        viewHolder.titleView = (TextView) convertView.findViewById(R.id.owi_title_tv);
        viewHolder.tagView = (TextView) convertView.findViewById(R.id.owi_tag_tv);
        viewHolder.dateView = (TextView) convertView.findViewById(R.id.owi_date_tv);
        //存放步骤图片View
        viewHolder.imageLayout = (LinearLayout) convertView.findViewById(R.id.owi_image_ll);
        convertView.setTag(viewHolder);

        // A null or empty image list hides the image strip. GONE also frees its space.
        if (list.get(position).Images != null && list.get(position).Images.size() > 0) {
            viewHolder.imageLayout.setVisibility(View.VISIBLE);
            activity.showImages(viewHolder.imageLayout, list.get(position).Images);
        } else {
            viewHolder.imageLayout.setVisibility(View.GONE);
        }
        // Each listener captures this row's position and looks the step up again only when tapped.
        viewHolder.statusButton.setOnClickListener(new StepStatusClickListener(this, position));

        viewHolder.titleView.setText(list.get(position).StepTitle);
        // CentLatest 2 makes the tag visible but with empty text. Other values leave the tag as
        // the layout defines it.
        if (list.get(position).CentLatest == 2) {
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setText("");
        }
        // EndWeek 1 to 7 maps to Monday through Sunday. Any other value leaves week empty, so the
        // date text starts with a bare newline. For example, EndWeek 3 gives the Wednesday label,
        // a newline, then EndDate.
        String week = "";
        switch (list.get(position).EndWeek) {
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
            case 7:
                week = "星期日";
                break;

        }
        viewHolder.dateView.setText(week + "\n" + list.get(position).EndDate);
        // Only account type 4 gets the long-press on the date, which asks the activity to show its
        // drag list.
        if (RenvoViaApplication.getAccountType() == 4) {
            viewHolder.dateView.setOnLongClickListener(new StepLongClickListener(this));
        }
        // StepStatus 1 shows the selected icon; every other value shows the unselected one.
        if (list.get(position).StepStatus == 1) {
            viewHolder.statusButton.setImageResource(R.drawable.selected);
        } else {
            viewHolder.statusButton.setImageResource(R.drawable.select);
        }
        // IsToped 1 draws the title in black; any other value draws it in orange.
        if (list.get(position).IsToped == 1) {
            viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.titleView.setTextColor(Color.parseColor("#ff8135"));
        }

        // Tapping the title opens the step editor for this row's position.
        viewHolder.titleView.setOnClickListener(new StepEditClickListener(this, position));


        return convertView;
    }

}
