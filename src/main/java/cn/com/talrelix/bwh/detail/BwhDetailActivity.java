/*
 * Channel detail screen. The channel object and, when the channel is already subscribed, the id of
 * its Subscription record come from the intent. The screen binds the header, loads the icon and
 * embeds a NewsListFragment for the channel URL. Subscribe and unsubscribe create or delete a
 * LeanCloud "Subscription" object and flip the channel's subscribed flag, rebinding so the layout
 * updates. subscriptionObjId is the state shared between them: the intent or a successful save
 * sets it, and unsubscribe deletes by it. The more action opens a popup with a share item built
 * from the channel.
 */
package cn.com.talrelix.bwh.detail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.bwh.tab.entity.Bwh;
import cn.com.talrelix.databinding.BwhActivityDetailBinding;
import cn.com.talrelix.detail.widget.MorePopup;
import cn.com.talrelix.news.list.NewsListFragment;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;
import cn.leancloud.types.LCNull;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.GlideApp;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.webview.WebViewHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BwhDetailActivity extends DataBindingFragmentActivity<BwhDetailViewModel, BwhActivityDetailBinding> {

    /**
     * Intent extra key for the Subscription record's object id; the channel itself travels under
     * Bwh's simple class name.
     */
    public static final String SUBSCRIPTION_OBJ_ID = "SubscriptionObjId";

    private Fragment listFragment;

    /**
     * Object id of the user's Subscription record for this channel; onUnsubscribe deletes exactly
     * this record.
     */
    private String subscriptionObjId;

    private Bwh bwh;

    @Override
    protected Class<BwhDetailViewModel> getViewModelClass() {
        return BwhDetailViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bwh_activity_detail;
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Binds the immersion bar to topHolder, so the header stays clear of the status bar.
        ImmersionBar.with(this).statusBarView(binding.topHolder).init();
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        if (getIntent() != null) {
            subscriptionObjId = getIntent().getStringExtra(SUBSCRIPTION_OBJ_ID);
            bwh = (Bwh) getIntent().getSerializableExtra(Bwh.class.getSimpleName());
            // Without a channel, the method returns before any binding or list is set up.
            if (bwh == null) {
                return;
            }
            binding.setBwh(bwh);
            GlideApp.with(binding.ivBwh).load(bwh.getIcon()).circleCrop().dontAnimate()
                    .error(R.drawable.bwh_ic_default).into(binding.ivBwh);
            Bundle bundle = new Bundle();
            // The list fragment reads the channel's feed URL from its arguments under this key.
            bundle.putString("FragmentUrl", bwh.getUrl());
            FragmentManager fragmentManager = getSupportFragmentManager();
            // After recreation the manager restores the list in fl_bwh, and returning here avoids
            // adding a second copy.
            listFragment = fragmentManager.findFragmentById(R.id.fl_bwh);
            if (listFragment != null) {
                return;
            }
            listFragment = Fragment.instantiate(this, NewsListFragment.class.getCanonicalName(), bundle);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_bwh, listFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Requires a logged-in user; otherwise shows a toast and saves nothing. The record stores the
     * channel id as a string, the channel object and the current user.
     */
    public void onSubscribe(View view) {
        if (LCUser.getCurrentUser() == null) {
            ToastUtils.showLong("请先登录");
            return;
        }
        LCObject subscription = new LCObject("Subscription");
        subscription.put("channelId", String.valueOf(bwh.getId()));
        subscription.put("channelValue", bwh);
        subscription.put("user", LCUser.getCurrentUser());
        subscription.saveInBackground().subscribe(new Observer<LCObject>() {
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(LCObject lcObject) {
                // Points are keyed per channel, e.g. id 42 gives "channelid_42"; the success toast
                // shows the event name and its point value.
                PointManager.addPoint(PointEvent.SUBSCRIBLE, "channelid_" + bwh.getId(), new PointEventListener() {
                    @Override
                    public void onSuccess(PointEvent event) {
                        ToastUtils.showLong(PointEvent.SUBSCRIBLE.getName() + "+" + PointEvent.SUBSCRIBLE.getPoint() + "分");
                    }

                    @Override
                    public void onFail(RuntimeException e) {
                        e.printStackTrace();
                    }
                }, null);

                // Keeping the new record's id lets a later unsubscribe delete this exact record
                // without a query.
                subscriptionObjId = lcObject.getObjectId();
                bwh.setSubscribed(true);
                // Setting the same object again makes the binding re-read the subscribed flag.
                binding.setBwh(bwh);
            }

            // A failed save leaves the flag and subscriptionObjId unchanged, so the screen keeps
            // its unsubscribed state.
            public void onError(Throwable throwable) {
                ToastUtils.showLong("订阅失败");
            }

            public void onComplete() {
            }
        });
    }

    /**
     * Deletes the record by id alone, since createWithoutData needs no fetch. The flag flips only
     * after the delete succeeds; a failure shows a toast and keeps the subscribed state.
     */
    public void onUnsubscribe(View view) {
        if (LCUser.getCurrentUser() == null) {
            ToastUtils.showLong("请先登录");
            return;
        }
        LCObject todo = LCObject.createWithoutData("Subscription", subscriptionObjId);
        todo.deleteInBackground().subscribe(new Observer<LCNull>() {
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(LCNull lcNull) {
                bwh.setSubscribed(false);
                binding.setBwh(bwh);
            }

            public void onError(Throwable throwable) {
                ToastUtils.showLong("取消订阅失败");
            }

            public void onComplete() {
            }
        });
    }


    /**
     * Maps channel fields onto a News item for sharing: id, title, share URL, and icon as the
     * image. The popup's text-size choice goes to WebViewHelper with a null first argument.
     */
    public void onMore(View view) {
        News shareNews = new News();
        shareNews.setDocId(bwh.getId());
        shareNews.setDocTitle(bwh.getTitle());
        shareNews.setDocUrl(bwh.getShareUrl());
        shareNews.setDocImage(bwh.getIcon());
        // The popup does not shift for the soft keyboard and can be dragged.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .asCustom(new MorePopup(this, textSize -> {
                    WebViewHelper.setTextSize(null, textSize);
                }, shareNews))
                .show();
    }
}
