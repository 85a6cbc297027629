/*
 * Shows a centred popup for editing a signature; it fills its field with the given description and
 * reports the result to the listener.
 */
package cn.com.talrelix.mine.widget;

import android.content.Context;
import android.widget.EditText;

import cn.com.talrelix.R;

import com.lxj.xpopup.core.CenterPopupView;

public class SignaturePopup extends CenterPopupView {
    private OnMineInfoDialogDismiss mListener;
    private EditText et;
    private String original;

    /**
     * With this constructor the listener and starting text stay null; the field starts empty and
     * the buttons only close the popup.
     */
    public SignaturePopup(Context context) {
        super(context);
    }

    public SignaturePopup(Context context, String description, OnMineInfoDialogDismiss listener) {
        super(context);
        mListener = listener;
        original = description;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et = findViewById(R.id.et_signature);
        et.setText(original);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mListener != null) mListener.onCancel();
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The description is delivered through onConfirm's nickname parameter, so listeners
            // get the edited signature text there.
            if (mListener != null) mListener.onConfirm(et.getText().toString());
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_signature;

    }
}
