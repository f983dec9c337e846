/*
 * Builds each member row from scratch. It loads the avatar from ImageUrl and shows the alias name
 * and signature. It also makes the avatar open the member's profile through
 * PersonnelAccountClickListener.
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
import com.renvovia.solor.viewmodel.PlotAmigoListViewModel;

import java.util.List;

public class PersonnelAdapter extends BaseListAdapter<PlotAmigoListViewModel.PlotAmigoPartModel> {
    final PersonnelManageActivity activity;

    public PersonnelAdapter(PersonnelManageActivity activity, List list, Context context) {
        super(list, context);
        this.activity = activity;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is replaced by a newly inflated row on every call, so no view recycling
        // happens.
        convertView = View.inflate(context, R.layout.personnel_item_layout, null);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.pi_avatar_iv);
        IVUtils.setBitMap(avatarView, list.get(position).ImageUrl, context);
        // The listener keeps this position and reads the member from the list only when the avatar
        // is tapped.
        avatarView.setOnClickListener(new PersonnelAccountClickListener(this, position));
        ((TextView) convertView.findViewById(R.id.pi_name_tv)).setText(list.get(position).AliasName);

        ((TextView) convertView.findViewById(R.id.pi_signature_tv)).setText(list.get(position).SignNote);

        return convertView;
    }

}
