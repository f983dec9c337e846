/*
 * Holds an int AccountSN, Date and Note strings, and three Integer lists. Its plain accessors
 * store and return references unchanged, so callers share the lists they pass in.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class SolorScheduleViewModel {

	public int AccountSN;
	/**
	 * Elements are boxed Integers, so a null element throws NullPointerException when unboxed to
	 * int.
	 */
	public List<Integer> CustomDays;
	/**
	 * Plain text; no parsing or format check happens here.
	 */
	public String Date;
	public List<Integer> Days;
	public String Note;
	public List<Integer> OrderDays;
	
	
	public int getAccountSN() {
		return AccountSN;
	}
	public List<Integer> getCustomDays() {
		return CustomDays;
	}
	public String getDate() {
		return Date;
	}
	public List<Integer> getDays() {
		return Days;
	}
	public String getNote() {
		return Note;
	}
	public List<Integer> getOrderDays() {
		return OrderDays;
	}
	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}
	public void setCustomDays(List<Integer> customDays) {
		CustomDays = customDays;
	}
	public void setDate(String date) {
		Date = date;
	}
	public void setDays(List<Integer> days) {
		Days = days;
	}
	public void setNote(String note) {
		Note = note;
	}
	public void setOrderDays(List<Integer> orderDays) {
		OrderDays = orderDays;
	}
	
	
	
}
