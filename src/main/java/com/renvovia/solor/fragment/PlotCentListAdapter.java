/*
 * Fills the comment rows for PlanFragment03 with each commenter's name, avatar, formatted time and
 * note. A note that has both AtNote and AtCode gets AtNote prepended in green. Tapping the avatar
 * opens a profile screen, chosen through openDetail by AccountType. The reply bar hands the row to
 * ReplyClickListener, which prepares the fragment for a reply. Row text comes from
 * fragment.comments, but openDetail reads the adapter's own list, so the two must stay
 * index-aligned.
 */
package com.renvovia.solor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.MyDataActivity;
import com.renvovia.solor.activity.PlannerDataActivity;
import com.renvovia.solor.activity.ServerDetailActivity;
import com.renvovia.solor.activity.SolorDetailActivity;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.DateFormatUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.PlotCentListViewModel.PlotCentListPartModel;

import java.util.List;

public class PlotCentListAdapter extends BaseListAdapter<PlotCentListPartModel> {
	/**
	 * These views are reassigned on every getView call for the row being bound; they keep no
	 * per-row state between calls.
	 */
	private ImageView avatarView;
	private TextView nameView;
	private TextView timeView;
	private TextView noteView;
	private TextView replyView;
	private Intent intent;
	final PlanFragment03 fragment;

	public PlotCentListAdapter(PlanFragment03 fragment, List list, Context cxt) {
		super(list, cxt);
		this.fragment = fragment;
	}

	/**
	 * Starts the profile screen that matches the account type. Types 1, 2 and 3 pass accountSN to
	 * their own activities, type 4 passes it as PlannerSN together with AccountType, and any other
	 * type opens nothing. For example, AccountType 3 with AccountSN 42 opens ServerDetailActivity
	 * with accountSN 42.
	 */
	final void openDetail(int position) {
		switch (list.get(position).AccountType) {
		case 1:
			intent = new Intent(context, MyDataActivity.class);
			intent.putExtra("accountSN", list.get(position).AccountSN);
			fragment.getActivity().startActivity(intent);
			break;
		case 2:
			intent = new Intent(context, SolorDetailActivity.class);
			intent.putExtra("accountSN", list.get(position).AccountSN);
			fragment.getActivity().startActivity(intent);
			break;
		case 3:
			intent = new Intent(context, ServerDetailActivity.class);
			intent.putExtra("accountSN", list.get(position).AccountSN);
			fragment.getActivity().startActivity(intent);
			break;
		case 4:
			intent = new Intent(context, PlannerDataActivity.class);
			intent.putExtra("PlannerSN", list.get(position).AccountSN);
			intent.putExtra("AccountType", list.get(position).AccountType);
			fragment.getActivity().startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView is inflated once, and every view is looked up and rebound on each
		// call, so text and listeners from a recycled row are overwritten.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.activity_plot_editing_item, null);
		}
		avatarView = (ImageView) convertView.findViewById(R.id.userImage);
		nameView = (TextView) convertView.findViewById(R.id.userName);
		timeView = (TextView) convertView.findViewById(R.id.timeView);
		nameView.setText(fragment.comments.get(position).AliasName);
		timeView.setText(DateFormatUtils.formatDisplayTime(
				fragment.comments.get(position).getCreateTime(),
				"yyyy/MM/dd HH:mm:ss"));
		IVUtils.setBitMap(avatarView, fragment.comments.get(position)
				.ImageUrl, context);
		avatarView.setOnClickListener(new ItemClickListener(this, position));
		noteView = (TextView) convertView.findViewById(R.id.noteTextView);
		replyView = (TextView) convertView.findViewById(R.id.replyBar);
		replyView.setOnClickListener(new ReplyClickListener(this, position));

		String text = fragment.comments.get(position).TextNote;
		// The mention is drawn only when the note, AtNote and AtCode are all non-empty. The two
		// are joined with no separator: AtNote "@Sam" and note "thanks" give "@Samthanks", and
		// both spans cover characters 0 to 4.
		if (!StringUtils.isEmpty(text)
				&& !StringUtils
						.isEmpty(fragment.comments.get(position).AtNote)
				&& !StringUtils.isEmpty(fragment.comments.get(position).AtCode)) {
			SpannableString sp = new SpannableString(
					fragment.comments.get(position).AtNote + text);
			sp.setSpan(
					new ForegroundColorSpan(Color.GREEN), 0,
					fragment.comments.get(position).AtNote.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sp.setSpan(new MentionSpan(this), 0,
					fragment.comments.get(position).AtNote.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置高亮样式一
			noteView.setText(sp);
			noteView.setMovementMethod(LinkMovementMethod.getInstance());// 开始响应点击事件
		} else {
			// Plain rows set only the text, so no spans carry over from a recycled row that showed
			// a mention.
			noteView.setText(text);
		}
		return convertView;
	}

}
