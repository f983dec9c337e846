/*
 * Shows rows from the activity's amigos list and handles cancelling a follow. In select mode
 * (fromSelect) the cancel text is hidden and a row tap opens chat. Otherwise a row tap opens the
 * detail screen and the cancel text calls cancelAttention. cancelAttention sends the request
 * through the activity and then removes the row locally without waiting for a reply.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel;
import com.renvovia.solor.formmodel.AmigoAmigoWFormModel;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.JavaBeanToURLUtils;

import java.util.List;

class MyAttentionAdapter extends BaseListAdapter<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> {

	final MyAttentionActivity activity;

	public MyAttentionAdapter(MyAttentionActivity activity, List list,
			Context context) {
		super(list, context);
		this.activity = activity;
		// Rows are still read from activity.amigos, while MyAttentionItemClickListener reads this
		// list.
		this.list = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = View.inflate(activity, R.layout.list_item_friends_new, null);
		TextView aliasView = (TextView) view.findViewById(R.id.titile_text);
		TextView noteView = (TextView) view.findViewById(R.id.content_text);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.accounnSNImage);
		TextView cancelAttention = (TextView) view
				.findViewById(R.id.friends_changeNotes);
		if (activity.fromSelect) {
			cancelAttention.setVisibility(View.GONE);
		} else {
			cancelAttention.setVisibility(View.VISIBLE);
			cancelAttention.setText("取消关注");
		}
		// The listener is attached even when the text is hidden, but a GONE view gets no taps.
		cancelAttention.setOnClickListener(new MyAttentionCancelClickListener(
				this, position));
		view.setOnClickListener(new MyAttentionItemClickListener(this, position));
		aliasView.setText(activity.amigos.get(position).getAliasName());
		noteView.setText(activity.amigos.get(position).getNote());

		if (activity.amigos.get(position).ImageUrl == null) {
			imageView.setImageResource(R.drawable.head1);
		} else {
			IVUtils.setBitMap(imageView,
					activity.amigos.get(position).ImageUrl, context);
		}
		return view;
	}

	// 取消关注按钮事件
	final void cancelAttention(final int position) {

		// 创建取消关注请求体
		AmigoAmigoWFormModel formModel = new AmigoAmigoWFormModel();
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		// The request names the amigo at this position by its AccountSN.
		formModel.setAccountSN(activity.amigos.get(position).AccountSN);

		JavaBeanToURLUtils.getParamToString(formModel);

		activity.requestType = MyAttentionActivity.TYPE_ACTION;
		activity.netWork(NetWorkType.GET, formModel);

		// The row is removed before any reply arrives. Later rows shift down by one, and
		// notifyDataSetChanged rebinds them with listeners that hold their new positions.
		activity.amigos.remove(position);
		activity.adapter.notifyDataSetChanged();
	}

}
