/*
 * Builds three clickable text rows in code. The row index (0 nickname, 1 gender, 2 signature) is
 * passed to ResetActivity as the "type" extra. The texts are refilled in onResume, so a value
 * changed in ResetActivity shows on return.
 */
package cn.com.talrelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talrelix.entity.MyUser;

import com.avos.avoscloud.AVUser;

/**
 * The signed-in user's profile: nickname, gender and signature, each opening ResetActivity
 * to change it.
 */
public class ModifyActivity extends BaseActivity {
    private final TextView[] rows = new TextView[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < rows.length; i++) {
            // Copies the index into an effectively final local so each listener captures its own
            // row number.
            final int type = i;
            rows[i] = new TextView(this);
            rows[i].setPadding(32, 32, 32, 32);
            rows[i].setOnClickListener(v -> startActivity(new Intent(this, ResetActivity.class).putExtra("type", type)));
            layout.addView(rows[i]);
        }
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyUser user = AVUser.getCurrentUser(MyUser.class);
        // Checked on every resume, so a user who signed out elsewhere closes this screen on the
        // way back.
        if (user == null) {
            finish();
            return;
        }
        // The row order must match the type indexes sent to ResetActivity.
        rows[0].setText("昵称：" + user.getNickName());
        rows[1].setText("性别：" + user.getUserGender());
        rows[2].setText("个性签名：" + user.getUserInfo());
    }
}
