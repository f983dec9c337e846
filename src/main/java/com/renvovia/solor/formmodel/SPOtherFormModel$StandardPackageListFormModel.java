package com.renvovia.solor.formmodel;

/**
 * <pre>
 * 标准套餐项：类名与数量
 * </pre>
 */
public class SPOtherFormModel$StandardPackageListFormModel{

    public String TypeName;// 套餐项标准类名

    public int Number;// 套餐数量

    final SPOtherFormModel owner;// 所属的标准套餐Model

    public SPOtherFormModel$StandardPackageListFormModel(SPOtherFormModel model) {
        owner = model;
    }
}
