/*
 * Empty view model; MineInfoFragment names it in getViewModelClass.
 */
package cn.com.talrelix.mine;

import com.calbedor.library.viewmodel.BaseViewModel;

public class MineViewModel extends BaseViewModel {
}
