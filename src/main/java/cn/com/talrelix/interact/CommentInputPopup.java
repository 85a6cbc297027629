/*
 * Bottom sheet with a text box for writing a comment. The close button dismisses it, and the
 * commit button passes the box's text to the listener before dismissing.
 */
package cn.com.talrelix.interact;

import android.content.Context;
import android.widget.EditText;

import cn.com.talrelix.R;

import com.lxj.xpopup.core.BottomPopupView;

public class CommentInputPopup extends BottomPopupView {

    public interface CommentInputListener {
        void onCommentInputFinish(String comment);
    }

    private CommentInputListener listener;

    public CommentInputPopup(Context context, CommentInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();

        // The buttons are wired on show, once the content view exists. Commit passes the text even
        // when it is empty and leaves the check to the receiver, such as commitComment, which
        // ignores empty input.
        findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.btn_commit).setOnClickListener(view -> {
            if (this.listener != null) {
                listener.onCommentInputFinish(getComment());
            }
            dismiss();
        });
    }

    public String getComment() {
        return ((EditText) findViewById(R.id.et_comment)).getText().toString();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.interact_layout_comment_input;
    }

}
