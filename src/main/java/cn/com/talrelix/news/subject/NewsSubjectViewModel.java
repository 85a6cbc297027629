/*
 * Empty view model, present only to supply NewsSubjectActivity's view model type.
 */
package cn.com.talrelix.news.subject;

import com.calbedor.library.viewmodel.BaseViewModel;

public class NewsSubjectViewModel extends BaseViewModel {
}
