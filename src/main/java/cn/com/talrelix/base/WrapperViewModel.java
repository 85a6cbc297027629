/*
 * Placeholder view model for WrapperActivity, with no state of its own.
 */
package cn.com.talrelix.base;

import com.calbedor.library.viewmodel.BaseViewModel;

public class WrapperViewModel extends BaseViewModel {
}
