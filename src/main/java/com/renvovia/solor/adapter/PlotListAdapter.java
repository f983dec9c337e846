/*
 * Lists plots with an image, an alias name and a status text, binding two listeners per row. The
 * image opens the owner's profile, and the rest of the row opens the plot itself.
 */
package com.renvovia.solor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.PlotListViewModel.PlotInforPartModel;

import java.util.List;

public class PlotListAdapter extends BaseListAdapter<PlotInforPartModel> {

	public PlotListAdapter(List<PlotInforPartModel> list, Context context)
	{
		super(list,context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			convertView = View.inflate(context, R.layout.plot_item, null);
		}
		
		ImageView iv_plot = (ImageView) convertView.findViewById(R.id.iv_plot);
		TextView tv_alias_name = (TextView) convertView.findViewById(R.id.tv_alias_name);
		TextView tv_status = (TextView) convertView.findViewById(R.id.tv_plot_status);
		IVUtils.setBitMap(iv_plot, list.get(position).ImageUrl, context);
		// Listeners are rebuilt on each bind so a reused view points at its new position. Taps on
		// the image go to its own listener, not the row's.
		iv_plot.setOnClickListener(new PlotImageClickListener(this,position));
		tv_alias_name.setText(list.get(position).AliasName);
		// Status 1 reads as voided and 2 as in progress. Every other value, such as 0 or 3, falls
		// through to completed.
		tv_status.setText(list.get(position).Status == 1?"计划作废":(list.get(position).Status == 2? "正在进行" : "已完成"));
		convertView.setOnClickListener(new PlotItemClickListener(this,position));
		return convertView;
	}

}
