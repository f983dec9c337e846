/*
 * Shows the order list and handles the server's replies for it. Each resume calls initData, which
 * shows a loading dialog, sets requestType to 0 and posts the list request. BaseFragment hands the
 * reply to parserJson, which uses requestType to choose how to read it: case 0 builds the list
 * adapter, and case 1 reads an order confirmation. The confirm path relies on orderList,
 * orderAdapter and selectedPosition left by an earlier list load.
 */
package com.renvovia.solor.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.adapter.OrderDetailAdapter;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.OrderSolorListFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.OrderListViewModel;

/**
 * 
 * 订单管理页面Fragment
 * 
 */
public class OrdersManagerFragment extends BaseFragment implements
		View.OnClickListener {

	private RefreshListView orderListView;

	OrderListViewModel orderList;

	private OrderDetailAdapter orderAdapter;

	/**
	 * This is the index in orderList.OrderList of the order being confirmed, and
	 * handleConfirmResult marks the order at this index.
	 */
	int selectedPosition;

	/**
	 * Replies carry no tag of their own, so this value must match the request most recently sent:
	 * 0 for the order list and 1 for a confirmation.
	 */
	int requestType = 0;

	@Override
	public void initData() {
		// The dialog is dismissed in parseOrderList, or in parserJson when the reply is null.
		CommonUtil.showLoadDialog(context, pd, "提示", "订单加载中，请稍后...");
		OrderSolorListFormModel formModel = new OrderSolorListFormModel();
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		requestType = 0;
		netWork(NetWorkType.POST, formModel);

	}

	@Override
	public View initView() {
		View view = View.inflate(context,
				R.layout.fragment_main_orders_manager, null);

		TextView titleView = (TextView) view.findViewById(R.id.txt_tittle);
		ImageButton menuButton = (ImageButton) view
				.findViewById(R.id.btn_head_menu);
		orderListView = (RefreshListView) view.findViewById(R.id.orderList);
		menuButton.setOnClickListener(this);
		titleView.setText("订单管理");
		// A pull to refresh on the list triggers OrdersRefreshListener, which is given this
		// fragment.
		orderListView.setOnRefreshListener(new OrdersRefreshListener(this));
		
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_menu:
			((MainActivity) context).slidingMenu.toggle();
			break;
		default:
			break;
		}
	}

	/**
	 * 暂停
	 */
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);

	}

	/**
	 * 继续
	 */
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Because initData runs on every resume, the list and its dialog reload each time the page
		// comes back into view.
		initData();

	}

	@Override
	public void parserJson(String json) {

		// A null reply shows an error toast and closes the loading dialog whatever requestType is.
		if (json != null) {
			switch (requestType) {
			case 0:
				// 读取订单列表
				parseOrderList(json);
				break;
			case 1:
				// 订单确认
				handleConfirmResult(json);
				break;

			default:
				break;
			}

		} else {
			RenvoViaApplication.showToast("出现异常");
			CommonUtil.dismissLoadDialog(pd);
		}

	}

	/**
	 * 解析订单json,读取订单列表
	 * 
	 * @param json
	 * @return void
	 */
	private void parseOrderList(String json) {
		orderList = ParserJsonUtils.parserJson(json, OrderListViewModel.class,
				context);
		// A failed parse or an empty list leaves the current adapter in place, so the previous
		// orders stay shown. The dialog is dismissed in every case.
		if (orderList != null && orderList.OrderList != null
				&& orderList.OrderList.size() > 0) {
			orderAdapter = new OrderDetailAdapter(orderList.OrderList, context);
			orderListView.setAdapter(orderAdapter);
			orderAdapter.setClickListener(new OrderConfirmClickListener(this));
		}
		CommonUtil.dismissLoadDialog(pd);
	}

	/**
	 * 解析订单确认后台返回结果
	 * 
	 * @param json
	 * @return void
	 */
	private void handleConfirmResult(String json) {
		JsonMsg msg = ParserJsonUtils.parserJson(json);
		// The reply counts as success when its Code equals "OK" ignoring case, so "ok" also
		// counts.
		if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
			RenvoViaApplication.showToast("确认成功");
			// On success only the local entry is set to status 4 and redrawn, and the list is not
			// fetched again.
			orderList.OrderList.get(selectedPosition).setStatus(4);
			orderAdapter.notifyDataSetChanged();
		} else {
			if (msg != null) {
				// When the server replied with a message, that message is appended to the failure
				// toast. A null reply falls through to the network-error toast instead.
				RenvoViaApplication.showToast("确认失败," + msg.Message);
			} else {
				RenvoViaApplication.showToast("网络异常,确认失败");
			}

		}

	}

}
