/*
 * An abstract Activity base. onCreate creates a toast helper and then calls initIntentParams, so
 * subclasses read their intent extras at that point; subclasses call initView and intiData
 * themselves. setContentLayout inflates the shared title layout and attaches the subclass layout
 * inside its title_content container.
 */
package cn.com.talrelix.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talrelix.R;

/**
 * The screens of the oldest version: a title bar (R.id.title_centerText) above the layout given to
 * setContentLayout.
 */
public abstract class BaseActivity extends Activity {

	protected Util util;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before initIntentParams so subclasses can show toasts while reading their
		// parameters.
		util = new Util(this);
		initIntentParams();
	}

	protected void setContentLayout(int layoutResId) {
		setContentView(R.layout.weipin_title_layout);
		LayoutInflater.from(this).inflate(layoutResId, (ViewGroup) findViewById(R.id.title_content), true);
	}

	/**
	 * The title view is part of the title layout, so this works only after setContentLayout;
	 * before that, findViewById returns null.
	 */
	protected void setTitleText(String title) {
		((TextView) findViewById(R.id.title_centerText)).setText(title);
	}

	protected abstract void initIntentParams();

	protected abstract void initView();

	protected abstract void intiData();

	public static class Util {
		private final Context context;

		Util(Context context) {
			this.context = context;
		}

		public void showToastS(String text) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
}
