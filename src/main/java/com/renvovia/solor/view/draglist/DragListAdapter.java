/*
 * Shows each flow step's StepTitle as a one-line row. DragListView reorders this adapter's list in
 * place, so the row order is the step order the user set.
 */
package com.renvovia.solor.view.draglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.viewmodel.PlotDetailViewModel;

import java.util.List;

/**
 * 可排序的流程列表: one row per step, showing its title.
 */
public class DragListAdapter extends BaseListAdapter<PlotDetailViewModel.PlotStepPartModel> {

	public DragListAdapter(Context context, List<PlotDetailViewModel.PlotStepPartModel> list) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).StepTitle);
		return convertView;
	}
}
