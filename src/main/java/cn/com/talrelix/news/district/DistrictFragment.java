/*
 * A news list whose source URL follows the district held by the main activity's view model. Every
 * "OnDistrictChanged" event reloads the list from the first page.
 */
package cn.com.talrelix.news.district;

import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.main.MainViewModel;
import cn.com.talrelix.main.entity.District;
import cn.com.talrelix.news.list.NewsListFragment;
import cn.com.talrelix.news.list.NewsListViewModel;

import com.calbedor.library.bus.LiveDataBus;
import com.calbedor.library.data.BaseRepository;

public class DistrictFragment extends NewsListFragment {

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // The observer is tied to this fragment's lifecycle. The District payload is ignored, and
        // the URL is read again through getRequestUrl.
        LiveDataBus.get().with("OnDistrictChanged", District.class).observe(this, district -> {
            ((NewsListViewModel) viewModel).loadListData(getRequestUrl(), getInitPageIndex(), 20);
        });
    }

    @Override
    protected String getRequestUrl() {
        // When the fragment is not hosted by MainActivity, a fixed path under the portal is used
        // instead.
        if (getMainViewModel() != null) {
            return getMainViewModel().getValidDistrictChannel().getUrl();
        }
        return BaseRepository.getPortal() + "/zsya/bwh/qx/ycq/index.json";
    }

    /**
     * Returns null when the host activity is absent or is not a MainActivity.
     */
    private MainViewModel getMainViewModel() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getViewModel();
        }
        return null;
    }
}
