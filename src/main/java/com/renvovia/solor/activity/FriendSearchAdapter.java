/*
 * Shows friend search results, one row per friend with alias, note and avatar, and attaches a
 * click listener that opens a chat with that friend.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel;
import com.renvovia.solor.tool.IVUtils;

import java.util.List;

class FriendSearchAdapter extends BaseListAdapter<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel>
{
    final FriendSearchActivity friendSearchActivity;

    public FriendSearchAdapter(FriendSearchActivity activity, List list, Context context)
    {
        super(list, context);
        friendSearchActivity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // A new row is inflated on every call and the recycled view is ignored, so no state
        // carries over between rows.
        view = View.inflate(context, R.layout.item_friend_search, null);
        TextView nameView = (TextView)view.findViewById(R.id.friend_search_name);
        TextView noteView = (TextView)view.findViewById(R.id.friend_search_note);
        ImageView avatarView = (ImageView)view.findViewById(R.id.friend_search_avatar);
        nameView.setText(list.get(position).getAliasName());
        noteView.setText(list.get(position).getNote());
        // Only a null URL falls back to the bundled head1 drawable; any other value goes to
        // IVUtils for loading.
        if(list.get(position).ImageUrl == null)
            avatarView.setImageResource(R.drawable.head1);
        else
            IVUtils.setBitMap(avatarView, list.get(position).ImageUrl, context);
        view.setOnClickListener(new FriendItemClickListener(this, position));
        return view;
    }
}
