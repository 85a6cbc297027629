/*
 * Empty view model that both web view fragments use as their type.
 */
package com.calbedor.library.widget.webview;

import com.calbedor.library.viewmodel.BaseViewModel;

public class MFWebViewModel extends BaseViewModel {
}
