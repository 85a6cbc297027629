/*
 * Supplies a bridge object, its JavaScript name and a script that the web view fragments inject
 * into pages.
 */
package com.calbedor.library.widget.webview;

public interface JsObjProvider {
    /**
     * 获取一个Js对象，用于注入到WebView
     */
    Object getJsObj();

    /**
     * 注入WebView对象名称
     */
    String getJsObjName();

    /**
     * 返回js代码，在onPageFinished时注入
     */
    String getInjectJS();
}
