/*
 * Profile hub that shows the current user's name and avatar and the app version, and routes taps
 * to other screens. One shared listener tells the views apart by identity: three entries require a
 * signed-in AVUser and open ContentActivity with type 2, 3 or 1, and the avatar opens login or
 * ModifyActivity depending on sign-in. The other entries open their screens directly. onResume
 * refreshes the name and avatar each time the screen returns, so a login or logout elsewhere shows
 * up here.
 */
package cn.com.talrelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.entity.MyUser;
import cn.com.talrelix.utils.ImageLoaderUtil;

import com.avos.avoscloud.AVUser;
import com.calbedor.utils.TRSSettingUtil;
import com.calbedor.utils.TRSToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonActivity extends BaseActivity{

    private LinearLayout mycomment_btn;
    private LinearLayout mycollect_btn;
    private LinearLayout myread_btn;
    private LinearLayout feedback_btn;
    private LinearLayout setting_btn;
    private TextView version_txt;
    private TextView txt_name;
    private CircleImageView person_head_image;
    private LinearLayout expose_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        initView();
    }

    private void initView(){
        mycomment_btn = getViewById(R.id.mycomment_btn);
        mycollect_btn = getViewById(R.id.mycollect_btn);
        myread_btn = getViewById(R.id.myread_btn);
        feedback_btn = getViewById(R.id.feedback_btn);
        setting_btn = getViewById(R.id.setting_btn);
        version_txt = getViewById(R.id.version_txt);
        txt_name = getViewById(R.id.txt_name);
        person_head_image = getViewById(R.id.person_head_image);
        expose_btn = getViewById(R.id.expose_btn);
        mycomment_btn.setOnClickListener(onClickListener);
        mycollect_btn.setOnClickListener(onClickListener);
        myread_btn.setOnClickListener(onClickListener);
        feedback_btn.setOnClickListener(onClickListener);
        setting_btn.setOnClickListener(onClickListener);
        person_head_image.setOnClickListener(onClickListener);
        // The version name gets a "V" prefix, so "1.2" is shown as 当前版本：V1.2.
        version_txt.setText("当前版本：V"+ TRSSettingUtil.getVersionName(this));
        expose_btn.setOnClickListener(onClickListener);
    }

    /**
     * Views are compared by reference against the stored fields; a view that matches none of them
     * does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mycomment_btn) {
                if (AVUser.getCurrentUser() != null) {
                    // The type code is the only thing that tells ContentActivity which list to
                    // show: 2 here, 3 for mycollect_btn and 1 for myread_btn.
                    toContent(2);
                } else {
                    TRSToastUtil.getInstance().showToast("请登陆");
                }

            } else if (v == mycollect_btn) {
                if(AVUser.getCurrentUser() != null){
                    toContent(3);
                } else {
                    TRSToastUtil.getInstance().showToast("请登陆");
                }

            } else if (v == feedback_btn) {
                startActivity(FeedBackActivity.class);

            } else if (v == setting_btn) {
                startActivity(SettingActivity.class);

            } else if (v == myread_btn) {
                if(AVUser.getCurrentUser() != null){
                    toContent(1);
                } else {
                    TRSToastUtil.getInstance().showToast("请登陆");
                }

            } else if (v == person_head_image) {
                // The avatar sends signed-out users to LoginActivity and signed-in users to
                // ModifyActivity.
                if (AVUser.getCurrentUser() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(ModifyActivity.class);
                }
            } else if(v == expose_btn){
                startActivity(ExposeActivity.class);
            }
        }
    };

    /**
     * Opens ContentActivity with the given code in the "type" extra.
     */
    private void toContent(int type){
        Intent intent = new Intent(this, ContentActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, so the name and avatar follow the current
        // sign-in state; signed-out users see a login prompt and the default avatar.
        MyUser user = AVUser.getCurrentUser(MyUser.class);
        if(user != null){
            txt_name.setText(user.getNickName());
            ImageLoaderUtil.loadHead(this,user.getUserAvatar(),person_head_image);
        } else {
            txt_name.setText("请登陆");
            person_head_image.setImageResource(R.mipmap.ic_default_avatar);
        }
    }
}
