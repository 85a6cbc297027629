/*
 * Holds the tab screen's state as two LiveData values. One is the loaded BwhRootBean and the other
 * is an integer load status. loadBwhRoot subscribes to BwhTabRepo, maps each response or error to
 * a status code, and publishes the bean only when it has channels.
 */
package cn.com.talrelix.bwh.tab;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.bwh.tab.entity.BwhRootBean;

import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.rx2.http.exception.HttpLibException;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

public class BwhTabViewModel extends BaseViewModel{

    /**
     * Takes codes 2, 3, 4 and 5 from loadBwhRoot. Code 1 (loading) is never set in this class.
     */
    private final MutableLiveData<Integer> status = new MutableLiveData<>();

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    /**
     * Only holds beans whose channel list is non-empty. An empty response leaves the previous
     * value in place.
     */
    private final MutableLiveData<BwhRootBean> bwhRootBean = new MutableLiveData<>();

    public MutableLiveData<BwhRootBean> getBwhRootBean() {
        return bwhRootBean;
    }

    public void loadBwhRoot() {
        // The relative path is joined to the repository's portal base URL.
        Disposable disposable = BwhTabRepo.loadBwhRootBean("/zsya/bwh/index.json")
                .subscribeWith(new HttpDisposableObserver<BwhRootBean>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        // 4 网络错误，3 加载失败
                        if (e instanceof HttpLibException)
                            getStatus().setValue(4);
                        else
                            getStatus().setValue(3);
                    }

                    @Override
                    public void onNext(BwhRootBean bwhtabBean) {
                        // 2 成功，5 空数据 (no channel list in the response counts as empty)
                        boolean empty = bwhtabBean.getBeiweihao() == null || bwhtabBean.getBeiweihao().isEmpty();
                        // Status is set before the bean, so the success view appears before the
                        // tabs are refilled.
                        getStatus().setValue(empty ? 5 : 2);
                        if (!empty) getBwhRootBean().setValue(bwhtabBean);
                    }
                });

        // Kept in the inherited composite so the subscription can be disposed with the ViewModel.
        // Each retry adds another subscription.
        mCompositeDisposable.add(disposable);
    }
}
