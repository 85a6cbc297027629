/*
 * Lets the signed-in user edit one profile field of the current AVUser, chosen by the integer
 * "type" extra: 0 for nickname, 1 for gender and 2 for signature text. onCreate reads the type,
 * then initView hides the input that does not apply, fills in the current value from the user and
 * wires two save paths. Gender is saved as soon as a radio button changes. Text is saved only on
 * commit, behind a progress dialog, and the screen finishes once the background save reports
 * success.
 */
package cn.com.talrelix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.entity.MyUser;
import cn.com.talrelix.utils.DialogUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.calbedor.utils.TRSToastUtil;

public class ResetActivity extends BaseActivity {

	private TextView txt_title;
	private EditText edit_name;
	private LinearLayout name_layout;
	private RadioGroup radio_gender_btn;
	private Button btn_commit;

	private MyUser user;

	/**
	 * Holds -1 only until onCreate runs; a missing extra yields 0, so the nickname editor is the
	 * default.
	 */
	private int type = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset);
		try {
			type = getIntent().getIntExtra("type", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		initView();
	}

	private void initView() {
		user = AVUser.getCurrentUser(MyUser.class);
		edit_name = (EditText) getViewById(R.id.edit_name);
		txt_title = (TextView) getViewById(R.id.txt_title);
		name_layout = (LinearLayout) getViewById(R.id.name_layout);
		radio_gender_btn = (RadioGroup) getViewById(R.id.radio_gender_btn);
		btn_commit = (Button) getViewById(R.id.btn_commit);
		if (type == 0) {
			radio_gender_btn.setVisibility(View.GONE);
			txt_title.setText("修改昵称");
			edit_name.setText(user.getNickName() == null ? "" : user.getNickName());
		} else if (type == 1) {
			name_layout.setVisibility(View.GONE);
			txt_title.setText("选择性别");

		} else if (type == 2) {
			radio_gender_btn.setVisibility(View.GONE);
			txt_title.setText("个性签名");
			if (!TextUtils.isEmpty(user.getUserInfo())){
				edit_name.setText(user.getUserInfo());
			}
		}
		// The stored gender is checked here, before the listener is attached, so restoring it does
		// not trigger a save.
		String gender = user.getUserGender();
		if (!TextUtils.isEmpty(gender)){
			if (gender.equals("男")){
				radio_gender_btn.check(R.id.radio_btn_male);
			}else {
				radio_gender_btn.check(R.id.radio_btn_female);
			}
		}
		radio_gender_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than the female button is saved as the male value.
				if (checkedId == R.id.radio_btn_female){
					user.setUserGender("女");
				}else {
					user.setUserGender("男");
				}
				// Saved with no callback, so a failed save shows nothing and the screen stays
				// open.
				user.saveInBackground();
			}
		});
		btn_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = edit_name.getText().toString();

				if(TextUtils.isEmpty(name)){
					TRSToastUtil.getInstance().showToast("不能为空");
				}else {
					// Every type other than 0 stores the text as user info, so commit on the
					// gender screen also lands in the else branch.
					if(type == 0){
						user.setNickName(name);
						DialogUtil.showProgress(ResetActivity.this,"正在保存");
						user.saveInBackground(new SaveCallback() {
							@Override
							public void done(AVException e) {
								DialogUtil.dismissProgress();
								if(e == null){
									finish();
								}else{
									// Appending "" makes a null message show as the text "null",
									// so the toast always gets a String.
									TRSToastUtil.getInstance().showToast(e.getMessage()+"");
								}
							}
						});
					}else {
						user.setUserInfo(name);
						DialogUtil.showProgress(ResetActivity.this,"正在保存");
						user.saveInBackground(new SaveCallback() {
							@Override
							public void done(AVException e) {
								DialogUtil.dismissProgress();
								if(e == null){
									finish();
								}else{
									TRSToastUtil.getInstance().showToast(e.getMessage()+"");
								}
							}
						});
					}
				}
			}
		});
	}
}
