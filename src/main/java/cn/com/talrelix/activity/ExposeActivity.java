package cn.com.talrelix.activity;

import android.os.Bundle;

import com.calbedor.library.data.BaseRepository;

/**
 * The portal's page for sending in news tips.
 */
public class ExposeActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(WEB_VIEW_URL, BaseRepository.getPortal() + "/zsya/jt/qyjb/");
        super.onCreate(savedInstanceState);
    }
}
