/*
 * Renders the two fixed rows of the message tab list, invitations and broadcasts, each with an
 * icon, a title and an unread badge. Each badge count is read from the view model when the row is
 * drawn. Row views are reused through a view holder kept in the convertView tag, and the badge
 * style depends on the size of the count.
 */
package com.renvovia.solor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.viewmodel.MsgStampListViewModel;

import java.util.List;

/**
 * 消息标签页适配器
 */
@SuppressLint("InflateParams")
public class MsgStampListAdapter extends BaseListAdapter<String> {

    private MsgStampViewHolder holder;
    /**
     * The counts are read from this object each time a row is drawn, so the list changes only when
     * it is redrawn after they change.
     */
    private MsgStampListViewModel viewModel;

    public MsgStampListAdapter(List<String> list, Context context, MsgStampListViewModel viewModel) {
        super(list, context);
        this.viewModel = viewModel;
    }

    /**
     * Counts above 9 use the bt_round_thr background, 1 to 9 use icon_msg, and zero or negatives
     * hide the badge. For example, 12 shows "12" on the round background and 3 shows "3" on the
     * icon background. INVISIBLE keeps the badge's space in the layout.
     */
    public void updateBadge(int count, TextView tv) {
        if (count > 9) {
            tv.setText(count + "");
            tv.setBackgroundResource(R.drawable.bt_round_thr);
            tv.setVisibility(View.VISIBLE);
        } else if (count > 0) {
            tv.setText(count + "");
            tv.setBackgroundResource(R.drawable.icon_msg);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new MsgStampViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.msgstamp_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.stampicon);
            holder.title = (TextView) convertView.findViewById(R.id.mstitle);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (MsgStampViewHolder) convertView.getTag();
        }

        // Only positions 0 and 1 get content here, each taking its own count from the view model.
        switch (position) {
            case 0:
                updateBadge(viewModel.InviteAmt, holder.count);
                holder.icon.setImageResource(R.drawable.ms_invited);
                holder.title.setText("邀请我的");
                break;
            case 1:
                updateBadge(viewModel.NotifyAmt, holder.count);
                holder.icon.setImageResource(R.drawable.ms_broadcast);
                holder.title.setText("广播");
                break;
        }

        return convertView;
    }

}
