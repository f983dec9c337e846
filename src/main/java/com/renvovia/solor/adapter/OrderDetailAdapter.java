/*
 * Lists orders with their ID, name, a text status and, for statuses 3 and 4, a status button. The
 * button carries its row position as a tag and, for status 3, the outside listener set through
 * setClickListener. Tapping the row itself opens the detail screen through OrderClickListener.
 */
package com.renvovia.solor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.viewmodel.OrderDetailViewModel;

import java.util.List;

public class OrderDetailAdapter extends BaseListAdapter<OrderDetailViewModel> {

	/**
	 * One listener is shared by every status-3 button. Rows drawn while it is still null get no
	 * button listener.
	 */
	private View.OnClickListener clickListener;
	public OrderDetailAdapter(List<OrderDetailViewModel> list, Context context)
	{
		super(list, context);
	}
	
	public void setClickListener(View.OnClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			convertView = View.inflate(context, R.layout.order_detail_item, null);
		}
		TextView tv_order_id = (TextView) convertView.findViewById(R.id.tv_order_id);
		TextView tv_true_name = (TextView) convertView.findViewById(R.id.tv_true_name);
		TextView tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
		ImageButton ib_order_status = (ImageButton) convertView.findViewById(R.id.ib_order_status);
		
		// The tag lets the shared listener, which receives only the view, tell which row's button
		// was pressed.
		ib_order_status.setTag(position);
		
		// Statuses 3 and 4 show the button. Every other status hides it with INVISIBLE, which
		// keeps its space.
		if(list.get(position).status >= 3 && list.get(position).status <= 4)
		{
			// 复用的条目可能已被隐藏
			ib_order_status.setVisibility(View.VISIBLE);
			if(list.get(position).status == 3)
			{
				ib_order_status.setBackgroundResource(R.drawable.bt_a_status_a);
				// The listener is attached only for status 3. For status 4 the button shows its
				// image only, and a reused row's listener is taken off.
				if(clickListener != null)
				{
					ib_order_status.setOnClickListener(clickListener);
				}
			}else if(list.get(position).status == 4)
			{
				ib_order_status.setBackgroundResource(R.drawable.bt_a_status_b);
				ib_order_status.setOnClickListener(null);
			}
		}else {
			ib_order_status.setVisibility(View.INVISIBLE);
		}
		
		tv_order_id.setText(list.get(position).OrderID+"");
		tv_true_name.setText(list.get(position).TrueName+"");
		String status = "";
		// Maps the numeric status to its label. Codes not listed, such as 7, leave the status text
		// empty.
		switch (list.get(position).status) {
		case 0:
			status = "未创建";
			break;
		case 1:
			status = "待支付";
			break;
		case 2:
			status = "已付定金";
			break;
		case 3:
			status = "已支付";
			break;
		case 4:
			status = "正在进行";
			break;
		case 5:
			status = "已完成";
			break;
		case 6:
			status = "已取消";
			break;	
		case 20:
			status = "关闭";
			break;
		default:
			break;
		}
		tv_order_status.setText(status);
		// A new listener is made on each bind, so a reused row opens the order now at its
		// position.
		convertView.setOnClickListener(new OrderClickListener(this,position));
		return convertView;
	}


}
