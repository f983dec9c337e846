package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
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

    public InviteAdapter(InviteActivity activity, List list, Context context)
    {
        super(list, context);
        inviteActivity = activity;
        // checkedFlags is sized from the first list, which holds every friend of allAmigos; the
        // search filters that same list later.
        activity.checkedFlags = new boolean[list.size()];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
            convertView = View.inflate(context, R.layout.item_invite_contact, null);
        ImageView avatarView = (ImageView)convertView.findViewById(R.id.invite_avatar);
        TextView nameView = (TextView)convertView.findViewById(R.id.alias_name);
        CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.invite_checkbox);
        // The checkbox is set from checkedFlags on every bind, at the friend's place in allAmigos,
        // so recycled and filtered rows show the state of their own friend.
        int friendIndex = inviteActivity.allAmigos.indexOf(list.get(position));
        checkBox.setChecked(inviteActivity.checkedFlags[friendIndex]);
        nameView.setText(list.get(position).AliasName);
        // The default avatar is set, but setBitMap still runs after it even for an empty URL.
        if(StringUtils.isEmpty(list.get(position).ImageUrl))
            avatarView.setImageResource(R.drawable.head1);
        IVUtils.setBitMap(avatarView, list.get(position).ImageUrl, context);
        convertView.setOnClickListener(new InviteItemClickListener(this, checkBox, friendIndex));
        return convertView;
    }
}
