package com.calbedor.library.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.calbedor.library.rx2.http.exception.HttpLibException;

/**
 * Status codes: 1 loading, 2 success, 3 failed, 4 network error, 5 empty, 1000 show refresh,
 * 1001 finish refresh. getData emits Pair&lt;LibPageInfo, List&gt;; it is raw so that subclasses may
 * emit typed lists.
 */
public abstract class ListViewModel extends BaseViewModel {
    private final MutableLiveData<Integer> status = new MutableLiveData<>();
    private final MutableLiveData data = new MutableLiveData();

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public MutableLiveData getData() {
        return data;
    }

    public abstract void loadListData(String url, int pageIndex, int pageSize);

    public abstract void loadListDataWithCacheAndNetwork(String url, int pageIndex, int pageSize);

    protected void dealException(RuntimeException e) {
        status.setValue(e instanceof HttpLibException ? 4 : 3);
    }
}
