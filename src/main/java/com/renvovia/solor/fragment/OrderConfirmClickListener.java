/*
 * Confirms the order whose list position is held in the clicked view's tag, posting the order ID
 * with the application's stamp and token.
 */
package com.renvovia.solor.fragment;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.OrderConfirmFormModel;

class OrderConfirmClickListener implements View.OnClickListener {
	final OrdersManagerFragment fragment;

	OrderConfirmClickListener(OrdersManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer position; it stays on the fragment along with requestType 1
		// for whatever handles the reply.
		fragment.selectedPosition = (Integer) view.getTag();
		OrderConfirmFormModel confirm = new OrderConfirmFormModel();
		confirm.Stamp = RenvoViaApplication.getStamp();
		confirm.Token = RenvoViaApplication.getToken();
		confirm.OrderID = fragment.orderList.OrderList
				.get(fragment.selectedPosition).OrderID;
		fragment.requestType = 1;
		fragment.netWork(NetWorkType.POST, confirm);
	}
}
