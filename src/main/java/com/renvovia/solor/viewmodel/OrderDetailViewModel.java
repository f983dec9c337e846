/*
 * Carries one order's detail: contact name, phone and address, an order id, creation, close and
 * execution times kept as strings, an int status, and the list of OrderSolorPartModel entries in
 * the order. It implements Serializable, and OrderListViewModel gathers these objects into a list.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class OrderDetailViewModel implements Serializable {
    public String Address;

    public String CloseTime;

    public String CreateTime;

    public String ExecDate;

    public String OrderID;

    public String Phone;

    /**
     * Java serialization of an order writes this list too, so it succeeds only when the list
     * instance held here is itself serializable.
     */
    public List<OrderSolorPartModel> Solors;

    /**
     * Any int is accepted with no check, and an order built without a call to setStatus reads 0.
     */
    public int status;

    public String TrueName;

    public String getAddress() {
        return this.Address;
    }

    public String getCloseTime() {
        return this.CloseTime;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public String getExecDate() {
        return this.ExecDate;
    }

    public String getOrderID() {
        return this.OrderID;
    }

    public String getPhone() {
        return this.Phone;
    }

    public List<OrderSolorPartModel> getSolors() {
        return this.Solors;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTrueName() {
        return this.TrueName;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setCloseTime(String closeTime) {
        this.CloseTime = closeTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public void setExecDate(String execDate) {
        this.ExecDate = execDate;
    }

    public void setOrderID(String orderID) {
        this.OrderID = orderID;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public void setSolors(List<OrderSolorPartModel> solors) {
        this.Solors = solors;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrueName(String trueName) {
        this.TrueName = trueName;
    }
}
