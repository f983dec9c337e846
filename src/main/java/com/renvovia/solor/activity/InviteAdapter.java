package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.StringUtils;

import java.util.List;

/**
 * Friend rows with checkboxes for inviting.
 */
class InviteAdapter extends BaseListAdapter<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel>
{
    final InviteActivity inviteActivity;

    public InviteAdapter(InviteActivity inviteactivity, List list, Context context)
    {
        super(list, context);
        inviteActivity = inviteactivity;
        // checkedFlags is sized from the first list, which holds every friend of allAmigos; the
        // search filters that same list later.
        inviteactivity.checkedFlags = new boolean[list.size()];
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = View.inflate(context, 0x7f030048, null);
        ImageView imageview = (ImageView)view.findViewById(0x7f070106);
        TextView textview = (TextView)view.findViewById(0x7f070103);
        CheckBox checkbox = (CheckBox)view.findViewById(0x7f070105);
        // The checkbox is set from checkedFlags on every bind, at the friend's place in allAmigos,
        // so recycled and filtered rows show the state of their own friend.
        int friend = inviteActivity.allAmigos.indexOf(list.get(i));
        checkbox.setChecked(inviteActivity.checkedFlags[friend]);
        textview.setText(list.get(i).AliasName);
        // The default avatar is set, but setBitMap still runs after it even for an empty URL.
        if(StringUtils.isEmpty(list.get(i).ImageUrl))
            imageview.setImageResource(0x7f0201c7);
        IVUtils.setBitMap(imageview, list.get(i).ImageUrl, context);
        view.setOnClickListener(new InviteItemClickListener(this, checkbox, friend));
        return view;
    }
}
