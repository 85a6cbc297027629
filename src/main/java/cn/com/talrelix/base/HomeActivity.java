package cn.com.talrelix.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.talrelix.R;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.org.opensky.weipin.android.Fragment.LifeFragment;
import com.org.opensky.weipin.android.Fragment.LiveFragment;
import com.org.opensky.weipin.android.Fragment.NewLifeFragment;
import com.org.opensky.weipin.android.Fragment.NewsFragment;
import com.org.opensky.weipin.android.Fragment.RightMenuFragment;

/**
 * The home screen of the oldest version: the news, life, current-affairs and service pages under
 * bottom tabs, and the personal center in a side menu. It opens on the tab named by "life"/
 * "life_name", which the splash screen sets to "news".
 */
public class HomeActivity extends FragmentActivity {

	private SlidingMenu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weipin_home);
		menu = new SlidingMenu(this);
		menu.setMenu(R.layout.weipin_home_menu);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		findViewById(R.id.home_user).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.toggle(true);
			}
		});
		RadioGroup tabs = (RadioGroup) findViewById(R.id.home_tabs);
		tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				showTab(checkedId);
			}
		});
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.home_menu, new RightMenuFragment()).commit();
		String tab = getSharedPreferences("life", 0).getString("life_name", "news");
		tabs.check(tabs.findViewWithTag(tab) != null ? tabs.findViewWithTag(tab).getId() : R.id.tab_news);
	}

	/** Shows the page of the checked tab and stores the tab's name (its tag) as "life_name". */
	private void showTab(int checkedId) {
		Fragment page = checkedId == R.id.tab_life ? new NewLifeFragment()
				: checkedId == R.id.tab_live ? new LiveFragment()
				: checkedId == R.id.tab_service ? new LifeFragment() : new NewsFragment();
		// The column pages of the last tab were added to this screen's fragments; they go with it.
		FragmentTransaction change = getSupportFragmentManager().beginTransaction();
		for (Fragment shown : getSupportFragmentManager().getFragments()) {
			if (!(shown instanceof RightMenuFragment)) {
				change.remove(shown);
			}
		}
		change.add(R.id.home_content, page).commit();
		getSharedPreferences("life", 0).edit()
				.putString("life_name", (String) findViewById(checkedId).getTag()).apply();
	}
}
