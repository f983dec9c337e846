/*
 * Span the adapter places over a comment's mention prefix; it holds a reference to that adapter.
 */
package com.renvovia.solor.fragment;

import android.view.View;

import com.renvovia.solor.view.NoLineClickableSpan;

class MentionSpan extends NoLineClickableSpan {
	final PlotCentListAdapter adapter;

	MentionSpan(PlotCentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View widget) {
	}
}
