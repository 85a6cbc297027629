/*
 * Settings screen that binds switches and rows to stored preferences and app actions. initView
 * reads the current values into the widgets before it attaches their listeners, so the initial
 * values cause no writes, and a background task fills in the cache size. One shared click listener
 * dispatches row taps by comparing the clicked view: about, clear cache, QR scan, update check,
 * and a font-size dialog whose choice is stored under the key the news details screen uses.
 * onActivityResult handles request code 10001 by checking storage permission again before it
 * starts an update.
 */
package cn.com.talrelix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.qr.CaptureActivity;
import cn.com.talrelix.service.UpdateService;
import cn.com.talrelix.utils.AppUtil;
import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbedor.utils.SpUtil;
import com.calbedor.utils.TRSSettingUtil;
import com.calbedor.utils.TRSToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

public class SettingActivity extends BaseActivity {

	private SwitchCompat switch_wifiload, switch_push;
	private TextView setting_cache_text,setting_font_text,setting_version_text;
	private LinearLayout setting_scan_layout, setting_update_layout, setting_cache_layout, setting_about_layout,setting_font_layout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
	}

	private void initView() {
		setting_font_text = (TextView) getViewById(R.id.setting_font_text);
		setting_cache_text = (TextView) getViewById(R.id.setting_cache_text);
		switch_push = (SwitchCompat) getViewById(R.id.switch_push);
		switch_wifiload = (SwitchCompat) getViewById(R.id.switch_wifiload);
		setting_cache_layout = (LinearLayout) getViewById(R.id.setting_cache_layout);
		setting_font_layout = (LinearLayout) getViewById(R.id.setting_font_layout);
		setting_about_layout = (LinearLayout) getViewById(R.id.setting_about_layout);
		setting_scan_layout = (LinearLayout) getViewById(R.id.setting_scan_layout);
		setting_update_layout = (LinearLayout) getViewById(R.id.setting_update_layout);
		setting_version_text = (TextView) getViewById(R.id.setting_version_text);
		setting_cache_layout.setOnClickListener(onClickListener);
		setting_font_layout.setOnClickListener(onClickListener);
		setting_about_layout.setOnClickListener(onClickListener);
		setting_scan_layout.setOnClickListener(onClickListener);
		setting_update_layout.setOnClickListener(onClickListener);
		// Both switches get their values here, before their change listeners below are attached,
		// so setting them writes nothing.
		switch_wifiload.setChecked(TRSSettingUtil.getOnlyWifiLoadImg(this));
		// The stored "isPush" flag holds the opposite of the switch: true means push is turned
		// off.
		switch_push.setChecked(!SpUtil.getInstance(this).getBoolValue("isPush"));
		// The cache is measured in the background, and the label is updated only when onResult
		// delivers the byte count.
		TRSSettingUtil.countDirSizeTask(new TRSSettingUtil.CountDirSizeListener() {
			@Override
			public void onResult(long result) {
				setting_cache_text.setText(TRSSettingUtil.formatFileSize(result));
			}
		});
		switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Stores the inverted value first, then resumes or stops JPush to match the
				// switch, using the application context.
				SpUtil.getInstance(SettingActivity.this).setValue("isPush",!isChecked);
				if(isChecked){
					JPushInterface.resumePush(getApplicationContext());
				}else{
					JPushInterface.stopPush(getApplicationContext());
				}
			}
		});
		switch_wifiload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				TRSSettingUtil.setOnlyWifiLoadImg(SettingActivity.this,isChecked);
			}
		});
		// packageInfo is dereferenced directly, so getPackageInfo must return non-null here; the
		// label shows the version name with a leading "V".
		PackageInfo packageInfo = AppUtil.getPackageInfo(this);
		String vname = packageInfo.versionName;
		setting_version_text.setText("V"+vname);
		showTextSize();
	}

	/**
	 * Views are matched by identity against the fields filled in initView, so only those five rows
	 * do anything.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == setting_about_layout){
				startActivity(AboutActivity.class);
			}else if (v == setting_cache_layout){
				TRSSettingUtil.clearAppCache(new TRSSettingUtil.ClearCacheListener() {
					@Override
					public void onResult() {
						TRSToastUtil.getInstance().showToast("清除成功");
						// The label is set to "0B" directly rather than measuring the cache again.
						setting_cache_text.setText("0B");
					}
				});
			}else if(v == setting_scan_layout){
				startActivity(CaptureActivity.class);
			}else if (v == setting_update_layout){
				UpdateService.startActionUpdate(SettingActivity.this, true);
			}else if (v == setting_font_layout){
				new MaterialDialog.Builder(SettingActivity.this)
						.title("选择字号")
						.items("小", "中", "大")
						.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
							@Override
							public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
								// The tapped item's text is compared, so these strings must match
								// the items list above exactly.
								if ("小".equals(text)) {
									SpUtil.getInstance(getApplicationContext()).setValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE,NewsDetailsActivity.TEXT_SIZE_SMALL);
								} else if ("中".equals(text)) {
									SpUtil.getInstance(getApplicationContext()).setValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE,NewsDetailsActivity.TEXT_SIZE_MEDIUM);
								} else if ("大".equals(text)) {
									SpUtil.getInstance(getApplicationContext()).setValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE,NewsDetailsActivity.TEXT_SIZE_BIG);
								}
								showTextSize();
								return true;
							}
						})
						.positiveText("确定")
						.show();
			}
		}
	};

	private void showTextSize() {
		int textSize = SpUtil.getInstance(getApplicationContext()).getIntegerValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE);
		// A stored value of 0 is also shown as medium; any value outside the three sizes leaves
		// the label unchanged.
		if (textSize==NewsDetailsActivity.TEXT_SIZE_MEDIUM||textSize==0){
			setting_font_text.setText("中");
		}else if (textSize==NewsDetailsActivity.TEXT_SIZE_SMALL){
			setting_font_text.setText("小");
		}else if (textSize==NewsDetailsActivity.TEXT_SIZE_BIG){
			setting_font_text.setText("大");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Starts the update if storage permission is granted now; otherwise it offers to open
			// the permission settings with the same request code, so coming back runs this case
			// again.
			case 10001: {
				if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
					UpdateService.startActionUpdate(SettingActivity.this, true);
				} else {
					new AlertDialog.Builder(this).setTitle("权限申请失败")
							.setMessage("您拒绝了读写权限申请，程序无法执行读写操作，请在设置中授权！")
							.setPositiveButton("好，去设置", (dialog, which) -> AndPermission.with(this).runtime().setting().start(requestCode)).show();
				}
				break;
			}
		}
	}
}
