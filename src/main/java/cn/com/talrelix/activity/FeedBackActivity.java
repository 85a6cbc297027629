/*
 * Lets the user submit feedback text. An empty entry is refused with a toast; otherwise a FeedBack
 * record typed "Android" is saved in the background behind a progress dialog. The screen closes on
 * success, or stays open with a failure toast.
 */
package cn.com.talrelix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.talrelix.R;
import cn.com.talrelix.entity.FeedBack;
import cn.com.talrelix.utils.DialogUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.calbedor.utils.TRSToastUtil;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    private Button submit_btn;
    private EditText edit_content;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
    }

    private void initView() {
        edit_content = (EditText) getViewById(R.id.edit_content);
        submit_btn = (Button) getViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edit_content.getText().toString();
                // Only an empty string is refused; text made only of spaces passes
                // TextUtils.isEmpty and is submitted.
                if (TextUtils.isEmpty(content)) {
                    TRSToastUtil.getInstance().showToast("请输入内容");
                } else {
                    DialogUtil.showProgress(FeedBackActivity.this, "正在提交");
                    FeedBack feedBack = new FeedBack();
                    feedBack.setContent(content);
                    feedBack.setType("Android");
                    feedBack.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            // The dialog is dismissed before the result is checked, so it closes
                            // on both success and failure.
                            DialogUtil.dismissProgress();
                            if (e == null) {
                                finish();
                            } else {
                                TRSToastUtil.getInstance().showToast("提交失败");
                            }
                        }
                    });
                }
            }
        });
    }
}
