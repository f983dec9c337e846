/*
 * Inherits every field of the order detail model and changes only the key it returns.
 */
package com.renvovia.solor.formmodel;

public class OrderConfirmFormModel extends OrderDetailSolorFormModel
{
    @Override
    public String getKey() {
        return "/api/Order/ConfirmOrder";
    }
}
