/*
 * Turns the next comment submission into a reply to the clicked row. It shows the input bar, sets
 * a reply hint and copies the row's account, comment number and alias into the fragment's reply
 * fields. CommentSubmitClickListener reads those fields while topLevelComment is false.
 */
package com.renvovia.solor.fragment;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
	private final int position;
	final PlotCentListAdapter adapter;

	ReplyClickListener(PlotCentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.topLevelComment = false;
		// 显示输入栏
		adapter.fragment.commentContainer.setVisibility(View.VISIBLE);
		adapter.fragment.commentInput.setHint("回复 "
				+ adapter.fragment.comments.get(position).AliasName);

		adapter.fragment.atAccountSN = adapter.fragment.comments.get(position)
				.getAccountSN();
		adapter.fragment.parentSN = adapter.fragment.comments.get(position)
				.getCentSN();
		// The alias with a leading @ (alias Sam gives "@Sam"), which is the prefix the adapter
		// later colours in a comment's note.
		adapter.fragment.atNote = "@"
				+ adapter.fragment.comments.get(position).getAliasName();
		// Builds the profile path for AtCode; types 2 and 4 share a path. For other types atCode
		// keeps its previous value.
		switch (adapter.fragment.comments.get(position).AccountType) {
		case 1:
			adapter.fragment.atCode = "/person/detail/?accountSN="
					+ adapter.fragment.atAccountSN;
			break;
		case 2:
			adapter.fragment.atCode = "/solor/detail/?accountSN="
					+ adapter.fragment.atAccountSN;
			break;
		case 3:
			adapter.fragment.atCode = "/seller/detail/?accountSN="
					+ adapter.fragment.atAccountSN;
			break;
		case 4:
			adapter.fragment.atCode = "/solor/detail/?accountSN="
					+ adapter.fragment.atAccountSN;
			break;
		default:
			break;
		}
	}

}
