package cn.com.talrelix.activity;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.fragment.BlankFragment;
import cn.com.talrelix.service.UpdateService;
import cn.com.talrelix.utils.PermissionUtil;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.calbedor.application.TRSViewFactory;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.types.TRSChannel;
import com.calbedor.types.TRSMenu;
import com.calbedor.utils.SpUtil;
import com.calbedor.utils.TRSToastUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    private LinearLayout mBottomLayout;
    private static final int INIT_TAB_INDEX = 0;
    /**
     * Starts equal to INIT_TAB_INDEX, so tapping the first tab right after startup is ignored as
     * already current.
     */
    private int mCurrentIndex = 0;
    /**
     * Stays null until initTab runs, and switchContent uses it to find the fragment to hide.
     */
    private TRSChannel mCurrentChannel;
    private List<TRSChannel> mTabChannelList;
    private Fragment currentFragment;
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be set before initData, whose callback builds fragment transactions with it.
        mFragmentManager = getSupportFragmentManager();
        initPush();
        initView();
        initData();
        initUm();
        checkUpdate();
    }

    private void checkUpdate() {
        UpdateService.startActionUpdate(this, false);
    }

    /**
     * 初始化推送
     */
    private void initPush(){
        //设置推送
        boolean isPush = !SpUtil.getInstance(this).getBoolValue("isPush");
        if(isPush){
            JPushInterface.resumePush(getApplicationContext());
        }else{
            JPushInterface.stopPush(getApplicationContext());
        }
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_launcher_logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;  //设置为铃声与震动都要
        // Registers this builder under builder id 1.
        JPushInterface.setPushNotificationBuilder(1,builder);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mBottomLayout = (LinearLayout) findViewById(R.id.bottomId);
        findViewById(R.id.btn_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PersonActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Tags each tab view with its list index, which the click listener and setTabSelection read
     * back. Zero width with weight 1.0 makes all tabs share the bar equally.
     */
    private void createTab() {
        int count = mTabChannelList.size();
        for (int i = 0; i < count; i++) {
            final View v = LayoutInflater.from(this).inflate(R.layout.trs_btn_tab, null);
            v.setTag(i);
            v.setClickable(true);
            v.setOnClickListener(onClickListener);
            TextView tx = (TextView) v.findViewById(R.id.trs_btn_tab_text);
            tx.setText(mTabChannelList.get(i).getTitle());
            ColorStateList csl = (ColorStateList) getResources().getColorStateList(R.color.tab_text_color);
            if (csl != null) {
                tx.setTextColor(csl);
            }
            String value = mTabChannelList.get(i).getImg();
            value = value.substring("drawable://".length());
            final ApplicationInfo appInfo = getApplicationInfo();
            final int resID = getResources().getIdentifier(value,
                    "drawable", appInfo.packageName);
            ImageView icon = (ImageView) v.findViewById(R.id.trs_btn_tab_img);
            icon.setImageDrawable(getResources().getDrawable(resID));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            mBottomLayout.addView(v, params);
        }
    }

    /**
     * Change the tab state
     *
     * @param tag
     */
    private void setTabSelection(int tag) {
        clearSelectedState();
        // The int autoboxes to an Integer that equals the tag set in createTab, which is how the
        // tab is found.
        mBottomLayout.findViewWithTag(tag).setSelected(true);
    }

    /**
     * Clear the tab state
     */
    private void clearSelectedState() {
        int count = mBottomLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mBottomLayout.getChildAt(i);
            v.setSelected(false);
        }
    }

    private void switchContent(TRSChannel pChannel) {
        // Selecting the channel already shown does nothing.
        if (pChannel.equals(mCurrentChannel)) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // "from" is looked up by the current channel's type tag. "to" is created when no fragment
        // carries its tag, and is then added under that tag so later switches reuse it instead of
        // creating another.
        Fragment from = findFragmentByChannel(mCurrentChannel);
        Fragment to = findFragmentByChannel(pChannel);
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.tab_content, to, pChannel.getType());
            transaction.commit();
        } else {
            transaction.hide(from).show(to);
            transaction.commit();
        }
        mCurrentChannel = pChannel;
        currentFragment = to;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the index set in createTab. A click on the current tab is ignored.
            int index = (Integer) v.getTag();
            if (mCurrentIndex != index) {
                mCurrentIndex = index;
                setTabSelection(index);
                switchContent(mTabChannelList.get(index));
            }
        }
    };

    /**
     * Adds the first fragment directly, since nothing is shown yet that would need hiding.
     */
    private void initTab(int pIndex) {
        setTabSelection(pIndex);
        mCurrentChannel = mTabChannelList.get(pIndex);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment mCurrentFragment = TRSViewFactory.createFragment(this, mCurrentChannel);
        transaction.add(R.id.tab_content, mCurrentFragment, mCurrentChannel.getType());
        transaction.commit();
        currentFragment = mCurrentFragment;
    }

    private Fragment findFragmentByChannel(TRSChannel pChannel) {
        // Fragments are keyed by getType, so channels sharing a type resolve to the same fragment.
        Fragment fragment = mFragmentManager.findFragmentByTag(pChannel.getType());
        if (fragment == null) {
            fragment = TRSViewFactory.createFragment(this, pChannel);
        }
        return fragment;
    }

    private void initData() {
        TRSHttpRequest request = new TRSHttpRequest.Builder()
                .url("raw://first_level_menu").build();// Raw data
        TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any parse or build failure is only logged, which leaves the tab bar empty.
                    TRSMenu menu = new TRSMenu(response);
                    mTabChannelList = menu.getChannels();
                    createTab();
                    initTab(MainActivity.INIT_TAB_INDEX);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

            @Override
            public void onError(String e) {
                Log.e(TAG, e);
            }
        });
    }

    private void initUm() {
    }

    public static final long MAX_DOUBLE_BACK_DURATION = 1500;
    private long lastBackKeyDownTick = 0;

    @Override
    public void onBackPressed() {
        // When the web-style fragment can go back, the press is consumed here with no further
        // action.
        if ((currentFragment instanceof BlankFragment) && ((BlankFragment) currentFragment).canGoBack()) {

        } else {
            long currentTick = System.currentTimeMillis();
            // For example, a first press at 10000 ms shows the toast and records 10000. A press at
            // 11200 (gap 1200 ≤ 1500) exits. A press at 12000 instead (gap 2000 > 1500) shows the
            // toast again and records 12000.
            if (currentTick - lastBackKeyDownTick > MAX_DOUBLE_BACK_DURATION) {
                TRSToastUtil.getInstance().showToast(getResources().getString(R.string.trs_exit_app));
                lastBackKeyDownTick = currentTick;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // Returning from settings under request 10001 re-checks read/write permission. If
            // granted, the update check runs again. If not, the settings dialog reopens with the
            // same request code, so this branch runs again on return.
            case 10001:// 检查更新
                if (AndPermission.hasPermission(this, PermissionUtil.PERMISSION_RW)) {
                    checkUpdate();
                } else {
                    // 用户拒绝授权。
                    AndPermission.defaultSettingDialog(this, requestCode)
                            .setTitle("权限申请失败")
                            .setMessage("您拒绝了读写权限申请，程序无法执行读写操作，请在设置中授权！")
                            .setPositiveButton("好，去设置")
                            .show();
                }
                break;
        }
    }

}
