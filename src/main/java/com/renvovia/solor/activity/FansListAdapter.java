/*
 * Builds each fan row from the activity's amigos list, showing alias, note and avatar. A tap
 * anywhere on the row opens that fan's detail through a listener that holds its position.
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

class FansListAdapter extends
		BaseListAdapter<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> {
	final MyFansActivity activity;

	public FansListAdapter(MyFansActivity activity, List list, Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not used.
		View view = View.inflate(activity, R.layout.list_item_friends_fans_new,
				null);
		TextView aliasView = (TextView) view.findViewById(R.id.titile_text);
		TextView noteView = (TextView) view.findViewById(R.id.content_text);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.accounnSNImage);
		view.setOnClickListener(new FansItemClickListener(this, position));
		// Data comes from activity.amigos, not the adapter's list, so the two must stay aligned by
		// position.
		aliasView.setText(activity.amigos.get(position).getAliasName());
		noteView.setText(activity.amigos.get(position).getNote());

		// Only a null URL falls back to the default head image, so an empty string still goes to
		// setBitMap.
		if (activity.amigos.get(position).ImageUrl == null) {
			imageView.setImageResource(R.drawable.head1);
		} else {
			IVUtils.setBitMap(imageView,
					activity.amigos.get(position).ImageUrl, activity);
		}

		return view;

	}

}
