/*
 * An empty view model that supplies PaperFragment's required view model type.
 */
package cn.com.talrelix.paper;

import com.calbedor.library.viewmodel.BaseViewModel;

public class PaperViewModel extends BaseViewModel {

}
