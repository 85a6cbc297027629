package com.calbedor.http.callback;

/**
 * 描述: 字符串请求回调
 */
public abstract class TRSStringHttpCallback extends TRSBaseHttpCallback<String> {

}
