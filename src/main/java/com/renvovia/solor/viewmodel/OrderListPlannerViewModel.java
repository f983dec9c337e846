/*
 * Wraps a list of order rows, each holding a contact name, an order id and an integer status. The
 * outer class only exposes the list, and its getter returns the same reference that was set.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class OrderListPlannerViewModel {
	public List<OrderDetailPlannerPartModel> OrderList;

	public List<OrderDetailPlannerPartModel> getOrderList() {
		return OrderList;
	}

	public void setOrderList(List<OrderDetailPlannerPartModel> orderList) {
		OrderList = orderList;
	}

	/**
	 * Serializable inner class; each instance also holds an implicit reference to the
	 * MatchSolor-free outer OrderListPlannerViewModel that created it.
	 */
	public class OrderDetailPlannerPartModel implements Serializable {
		public String ConntactName;
		public String OrderID;
		/**
		 * Status is a raw int that defaults to 0 when never set; no meaning is assigned here.
		 */
		public int Status;

		public String getConntactName() {
			return ConntactName;
		}

		public String getOrderID() {
			return OrderID;
		}

		public int getStatus() {
			return Status;
		}

		public void setConntactName(String conntactName) {
			ConntactName = conntactName;
		}

		public void setOrderID(String orderID) {
			OrderID = orderID;
		}

		public void setStatus(int status) {
			Status = status;
		}

	}
}
