/*
 * Fetches the pushed messages in a background task and lists them once they arrive; a tap opens
 * the message in NewsDetailActivity. doInBackground parses the reply into NewsBean objects through
 * NewsHttpUtil. onPostExecute stores them in messages and calls initView, and the click handler
 * reads from that same list.
 */
package cn.com.talrelix.other;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.adapter.ZhuanTiAdapter;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.util.NewsHttpUtil;

import java.util.List;

/**
 * The messages pushed to the users (Constant.NEWS_USER_MESSAGE); a tap opens one.
 */
public class UserMessage extends BaseActivity {

	/**
	 * Null until a load succeeds; initView is called only after it has been set.
	 */
	private List<NewsBean> messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_list);
		setTitleText("消息推送");
		intiData();
	}

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ZhuanTiAdapter(this, messages, 10));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NewsBean bean = messages.get(position);
				// The app logo, not an image of the message's own, is passed as the picture for
				// sharing.
				startActivity(new Intent(UserMessage.this, NewsDetailActivity.class)
						.putExtra("news_url", bean.getNewsPathUrl())
						.putExtra("news_pic_url", Constant.APP_LOGO)
						.putExtra("news_title", bean.getTitle())
						.putExtra("news_sub_title", bean.getDescTitle()));
			}
		});
	}

	@Override
	protected void intiData() {
		new AsyncTask<Void, Void, List<NewsBean>>() {
			@Override
			protected List<NewsBean> doInBackground(Void... params) {
				try {
					return NewsHttpUtil.getSubjectData(HttpUtils.getJsonData(Constant.NEWS_USER_MESSAGE + 1));
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(List<NewsBean> result) {
				// A thrown exception (null result) and NewsHttpUtil's error_net flag both count as
				// a network failure and leave the list unset.
				if (result == null || NewsHttpUtil.error_net) {
					util.showToastS("亲，网络不给力，请稍后再试~");
					return;
				}
				messages = result;
				initView();
			}
		}.execute();
	}
}
