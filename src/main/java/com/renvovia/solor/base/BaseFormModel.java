/*
 * Base for request parameter objects; each subclass must supply a key through getKey.
 */
package com.renvovia.solor.base;

/**
 * 网络请求参数
 */
public abstract class BaseFormModel {

    public abstract String getKey();
}
