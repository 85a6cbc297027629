/*
 * Loads convenience sections, flattens them into header and item rows, and publishes both a status
 * code and the row list through LiveData for the fragment to observe.
 */
package cn.com.talrelix.convenience;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.convenience.entity.ConvenienceItem;
import cn.com.talrelix.convenience.entity.ConvenienceSection;
import cn.com.talrelix.convenience.entity.ConvenienceSectionItem;

import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.rx2.http.exception.HttpLibException;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ConvenienceViewModel extends BaseViewModel {

    private final MutableLiveData<Integer> status = new MutableLiveData<>();
    private final MutableLiveData<List<ConvenienceSection>> sectionData = new MutableLiveData<>();

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public MutableLiveData<List<ConvenienceSection>> getSectionData() {
        return sectionData;
    }

    public void loadData() {
        // Status 1 is published before the request starts, so a refresh shows as loading at once.
        getStatus().setValue(1);
        Disposable disposable = ConvenienceRepo.loadConvenience("/zsya/zh/index2_957.json")
                .map(sectionItems -> convert(sectionItems))
                .subscribeWith(new HttpDisposableObserver<List<ConvenienceSection>>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        // An HttpLibException is reported as status 4 (network error); any other
                        // failure is reported as status 3.
                        if (e instanceof HttpLibException) {
                            getStatus().setValue(4);
                        } else {
                            getStatus().setValue(3);
                        }
                    }

                    @Override
                    public void onNext(List<ConvenienceSection> sectionItems) {
                        // A null or empty result gives status 5 and leaves sectionData unchanged,
                        // so the adapter keeps its previous rows.
                        if (sectionItems != null && sectionItems.size() != 0) {
                            // Status is set before the data, so observers switch to the success
                            // view before the new list arrives.
                            getStatus().setValue(2);
                            getSectionData().setValue(sectionItems);
                        } else {
                            getStatus().setValue(5);
                        }
                    }
                });
        // The subscription is kept in the shared composite so it can be disposed along with the
        // ViewModel's other work.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Flattens each section into its header followed by its items. For example, sections A with
     * [x, y] and B with [z] become [header A, x, y, header B, z]. A section with no items still
     * produces its header.
     */
    private List<ConvenienceSection> convert(List<ConvenienceSectionItem> items) {
        List<ConvenienceSection> result = new ArrayList<>();
        for (ConvenienceSectionItem item : items) {
            result.add(new ConvenienceSection(true, item.getChannelName()));
            for (ConvenienceItem childItem : item.getChannelItems()) {
                result.add(new ConvenienceSection(false, childItem));
            }
        }
        return result;
    }

}
