/*
 * Shows a single centred TextView built in code, with no layout file: the app name from resources,
 * then on the next line "V" followed by the version name from TRSSettingUtil.
 */
package cn.com.talrelix.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.calbedor.utils.TRSSettingUtil;

import cn.com.talrelix.R;

/**
 * About: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getString(R.string.app_name) + "\nV" + TRSSettingUtil.getVersionName(this));
        setContentView(text);
    }
}
