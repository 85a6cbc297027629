/*
 * Centered consent dialog that shows the privacy notice with two tappable titles, each opening a
 * portal page in WebViewActivity. The cancel and confirm buttons report to the optional listener
 * and then dismiss the popup. onDismiss reports to the listener again before the superclass runs.
 * When built with the one-argument constructor, the buttons only dismiss.
 */
package cn.com.talrelix.main.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.detail.WebViewActivity;

import com.calbedor.library.data.BaseRepository;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPopup extends CenterPopupView {
    /**
     * Optional; every use is checked for null.
     */
    private onPrivacyDialogDismiss mListener;
    /**
     * Must contain both link titles passed in onCreate, because initPrivacyLink finds them by
     * their text.
     */
    private static final String PRIVACY_CONTENT = "    欢迎您使用“掌上雅安”客户端！\n" +
            "    为了更好地为您提供阅读新闻、发布评论、分享内容等相关服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息。" +
            "您可通过《隐私政策》和《用户协议》了解我们收集、使用、存储和共享个人信息的情况，以及对您个人隐私的保护措施。“掌上雅安”" +
            "客户端深知个人信息对您的重要性，我们将以最高标准遵守法律法规要求，尽全力保护您的个人信息安全。\n" +
            "如您同意，请点击“同意”开始接受我们的服务。";

    public PrivacyPopup(Context context) {
        super(context);
    }

    public PrivacyPopup(Context context, onPrivacyDialogDismiss dismissListener) {
        super(context);
        mListener = dismissListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onConfirm();
            }
            dismiss();
        });
        TextView tvPrivacy = findViewById(R.id.tv_privacy_content);
        // The 用户协议 title links to the Licence page and the 隐私政策 title links to the yszc page, both
        // under the portal base.
        initPrivacyLink(tvPrivacy, PRIVACY_CONTENT,
                "《用户协议》", BaseRepository.getPortal() + "/zsya/jt/Licence/index.html",
                "《隐私政策》", BaseRepository.getPortal() + "/zsya/jt/yszc/");
    }


    /**
     * 显示隐私协议以及隐私政策
     */
    private void initPrivacyLink(TextView tv, String privacyStr, String serviceStr,
                                 String servicePath, String privacyStr2, String privacyPath) {
        SpannableString privacySpannableString = new SpannableString(privacyStr);
        // indexOf finds only the first occurrence and returns -1 if the title is missing, which
        // setSpan rejects, so the title must appear in privacyStr. For example, a 6-character
        // title found at 40 covers 40 to 46.
        int privacyStart = privacyStr.indexOf(serviceStr);
        int privacyEnd = privacyStart + serviceStr.length();
        // Each range gets a clickable URL span and a colorPrimary color span. EXCLUSIVE_EXCLUSIVE
        // stops the spans from growing over text inserted at their edges.
        privacySpannableString.setSpan(new CustomUrlSpan(getContext(), servicePath),
                privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.colorPrimary)), privacyStart, privacyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyStart2 = privacyStr.indexOf(privacyStr2);
        int privacyEnd2 = privacyStart2 + privacyStr2.length();
        privacySpannableString.setSpan(new CustomUrlSpan(getContext(), privacyPath),
                privacyStart2, privacyEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.colorPrimary)), privacyStart2, privacyEnd2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(privacySpannableString);
        // Without LinkMovementMethod, taps would not reach the URL spans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces the default link click, which hands the URL to the system, with opening the URL
     * inside WebViewActivity.
     */
    private static class CustomUrlSpan extends URLSpan {
        private Context context;

        public CustomUrlSpan(Context context, String url) {
            super(url);
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);   // 修改文字颜色
            ds.setUnderlineText(false);// 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            // The URL goes in the FragmentUrl extra and the value 2 in WebViewLaunchMode. The
            // context is the popup's own.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("FragmentUrl", getURL());
            intent.putExtra("WebViewLaunchMode", 2);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDismiss() {
        // The listener is told before the superclass finishes its dismissal.
        if (null != mListener) {
            mListener.onDismiss();
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_privacy;
    }

    /**
     * onCancel or onConfirm matches the button tapped; onDismiss comes from the popup's own
     * onDismiss.
     */
    public interface onPrivacyDialogDismiss {
        void onCancel();

        void onConfirm();

        void onDismiss();
    }
}
