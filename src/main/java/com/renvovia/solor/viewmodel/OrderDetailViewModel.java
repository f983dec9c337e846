package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field type it holds must be serializable as well; OrderSolorPartModel
 * implements Serializable for that reason.
 */
public class OrderDetailViewModel implements Serializable {
    public String Address;

    public String CloseTime;

    public String CreateTime;

    public String ExecDate;

    public String OrderID;

    public String Phone;

    /**
     * Stored by reference with no copy; may be null.
     */
    public List<OrderSolorPartModel> Solors;

    /**
     * Unlike the other fields, the name is lowercase while the accessors are getStatus and
     * setStatus. A primitive int, so it is 0 when unset.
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

    public void setAddress(String Address1) {
        this.Address = Address1;
    }

    public void setCloseTime(String CloseTime1) {
        this.CloseTime = CloseTime1;
    }

    public void setCreateTime(String CreateTime1) {
        this.CreateTime = CreateTime1;
    }

    public void setExecDate(String ExecDate1) {
        this.ExecDate = ExecDate1;
    }

    public void setOrderID(String OrderID1) {
        this.OrderID = OrderID1;
    }

    public void setPhone(String Phone1) {
        this.Phone = Phone1;
    }

    public void setSolors(List<OrderSolorPartModel> Solors1) {
        this.Solors = Solors1;
    }

    public void setStatus(int status1) {
        this.status = status1;
    }

    public void setTrueName(String TrueName1) {
        this.TrueName = TrueName1;
    }
}
