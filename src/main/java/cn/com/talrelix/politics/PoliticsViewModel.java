/*
 * Empty view model that gives PoliticsFragment its BaseViewModel type.
 */
package cn.com.talrelix.politics;

import com.calbedor.library.viewmodel.BaseViewModel;

public class PoliticsViewModel extends BaseViewModel {
}
