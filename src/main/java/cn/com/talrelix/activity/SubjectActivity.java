/*
 * Shows a news item passed in the "item" extra as either a subject page or a news list. The title
 * bar gets the item's title, and the item's doc type picks the fragment placed in the container.
 * Type 5 yields a SubjectFragment given the item's URL and image, and type 6 yields a
 * NewsListFragment given its URL. Any other type leaves the container empty.
 */
package cn.com.talrelix.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.fragment.NewsListFragment;
import cn.com.talrelix.fragment.SubjectFragment;

public class SubjectActivity extends BaseActivity {

    private TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject);
        textView = (TextView) findViewById(R.id.txt_news_title);
        // Any failure, such as a missing "item" extra, is logged and leaves the container
        // empty.
        try {
            NewsItem item = (NewsItem) getIntent().getSerializableExtra("item");
            // Concatenating "" makes a null title show as the text "null".
            textView.setText(item.getDocTitle()+"");
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (item.getDocType() == 5) {
                SubjectFragment fragment = new SubjectFragment();
                fragment.setUrl(item.getDocUrl());
                fragment.setImageUrl(item.getDocImage()+"");
                ft.replace(R.id.container,fragment);
                // commitAllowingStateLoss lets the replacement go through even after the
                // activity's state has been saved.
                ft.commitAllowingStateLoss();
            } else if (item.getDocType() == 6){
                NewsListFragment fragment = new NewsListFragment();
                fragment.setUrl(item.getDocUrl());
                ft.replace(R.id.container,fragment);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e("SubjectActivity", "Failed to show subject", e);
        }
	}
}
