/*
 * Placeholder view model for BwhDetailActivity, with no state of its own.
 */
package cn.com.talrelix.bwh.detail;

import com.calbedor.library.viewmodel.BaseViewModel;

public class BwhDetailViewModel extends BaseViewModel{
}
