/*
 * Wraps a list of OrderDetailViewModel entries in one serializable object; the getter and setter
 * hand over the same list reference without copying it.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class OrderListViewModel implements Serializable{

	public List<OrderDetailViewModel> OrderList;

	public List<OrderDetailViewModel> getOrderList() {
		return this.OrderList;
	}

	public void setOrderList(List<OrderDetailViewModel> orderList) {
		this.OrderList = orderList;
	}
}
