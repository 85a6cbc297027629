/*
 * Builds the app's dialogs and popups: a two-button confirm dialog, a popup that picks the article
 * WebView's text zoom, a bottom comment box that saves a Comment in the background, and a spinner
 * dialog. The spinner is shared state. showProgress stores the dialog it shows in the static
 * field, and dismissProgress closes whatever is stored there. The comment box depends on that
 * pair, calling showProgress before the save and dismissProgress in the save callback.
 */
package cn.com.talrelix.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.activity.NewsDetailsActivity;
import cn.com.talrelix.entity.Comment;
import cn.com.talrelix.entity.MyUser;
import cn.com.talrelix.entity.NewsItem;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.calbedor.utils.SpUtil;
import com.calbedor.utils.StringUtil;
import com.calbedor.utils.TRSToastUtil;

public class DialogUtil {

    /**
     * Set only by showProgress and never cleared, so after dismissProgress it still refers to the
     * closed dialog; a second showProgress replaces it without closing the earlier one.
     */
    private static AlertDialog dialog;

    /**
     * Either listener may be null, and that button then just closes the dialog. show() returns the
     * visible dialog, so the chained call applies to it: tapping outside does not close it, but
     * the back key still does.
     */
    public static void showDialog(Context context, String title, String msg, DialogInterface.OnClickListener listenerp, DialogInterface.OnClickListener listenern) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg)
                .setPositiveButton("确定", listenerp)
                .setNegativeButton("取消", listenern)
                .setTitle(title)
                .show()
                .setCanceledOnTouchOutside(false);
    }

    /**
     * Three bar stops, 0, 50 and 100, map to the small, medium and big zoom values; view only
     * anchors the popup below it.
     */
    public static void TextSizeSettingPop(Context ctx, View view, final WebView webView) {

        View popupView = LayoutInflater
                .from(ctx)
                .inflate(
                        R.layout.dialog_trs_lsrb_testsize_setting,
                        null);

        TextView mTextSmall = (TextView) popupView.findViewById(R.id.size_small);
        TextView mTextMiddle = (TextView) popupView.findViewById(R.id.size_middle);
        TextView mTextBig = (TextView) popupView.findViewById(R.id.size_big);
        final SeekBar seekBar = (SeekBar) popupView.findViewById(R.id.seekbar_def);
        // A stored 0 counts as medium, the same as the medium value itself; any other unknown
        // value leaves the bar where the layout puts it. These calls run before the listener is
        // attached, so restoring the position neither rewrites the preference nor changes the
        // zoom.
        int textSize = SpUtil.getInstance(ctx).getIntegerValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE);
        if (textSize == 0 || textSize == NewsDetailsActivity.TEXT_SIZE_MEDIUM) {
            seekBar.setProgress(50);
        } else if (textSize == NewsDetailsActivity.TEXT_SIZE_SMALL) {
            seekBar.setProgress(0);
        } else if (textSize == NewsDetailsActivity.TEXT_SIZE_BIG) {
            seekBar.setProgress(100);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only exact stops act: a drag passing through 37 or 82 does nothing until the
                // release snaps it. Each stop both applies the zoom and saves it, so the label
                // clicks below need only move the bar.
                switch (progress) {
                    case 0:
                        webView.getSettings().setTextZoom(NewsDetailsActivity.TEXT_SIZE_SMALL);
                        SpUtil.getInstance(ctx).setValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE, NewsDetailsActivity.TEXT_SIZE_SMALL);
                        break;
                    case 50:
                        webView.getSettings().setTextZoom(NewsDetailsActivity.TEXT_SIZE_MEDIUM);
                        SpUtil.getInstance(ctx).setValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE, NewsDetailsActivity.TEXT_SIZE_MEDIUM);
                        break;
                    case 100:
                        webView.getSettings().setTextZoom(NewsDetailsActivity.TEXT_SIZE_BIG);
                        SpUtil.getInstance(ctx).setValue(NewsDetailsActivity.WEBVIEW_FONT_SIZE, NewsDetailsActivity.TEXT_SIZE_BIG);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the release to the nearest stop: below 25 goes to 0, 25 to 74 goes to 50,
                // and 75 or more goes to 100, so a release at 60 lands on 50. setProgress fires
                // onProgressChanged only when the value changes, and that is what saves the
                // choice.
                if (seekBar.getProgress() < 25) {
                    seekBar.setProgress(0);
                    webView.getSettings().setTextZoom(NewsDetailsActivity.TEXT_SIZE_SMALL);
                } else if (seekBar.getProgress() >=25 && seekBar.getProgress() < 75) {
                    seekBar.setProgress(50);
                    webView.getSettings().setTextZoom(NewsDetailsActivity.TEXT_SIZE_MEDIUM);
                } else {
                    seekBar.setProgress(100);
                    webView.getSettings().setTextZoom(NewsDetailsActivity.TEXT_SIZE_BIG);
                }
            }
        });

        // Clicking the stop already selected changes nothing, because the progress does not change
        // and no listener fires.
        mTextSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setProgress(0);
            }
        });
        mTextMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setProgress(50);
            }
        });
        mTextBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setProgress(100);
            }
        });


        // The true argument makes the popup focusable; together with the outside-touch settings
        // below, that lets a tap outside close it.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应点击事件，点击外部使其消失
        popupWindow.setOutsideTouchable(true);// 设置触摸外面时消失
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAsDropDown(view);
    }

    //显示评论对话框
    public static void showCommentDialog(Context context, NewsItem item) {
        // This local dialog shadows the static progress field. Inside the listeners below,
        // dialog.dismiss() closes the comment box, and the spinner closes only through
        // dismissProgress.
        final Dialog dialog = new Dialog(context, R.style.dialog_comment);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //设置对话框的大小
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        final EditText mEditTextComment = (EditText) contentView.findViewById(R.id.et_comment);
        TextView submit = (TextView) contentView.findViewById(R.id.btn_commit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final String content = mEditTextComment.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    TRSToastUtil.getInstance().showToast("评论内容不能为空");
                } else {
                    showProgress(context, "正在提交...");
                    // The submit view stays disabled until the save callback returns, so repeated
                    // taps cannot start a second save of the same text.
                    view.setClickable(false);
                    final Comment comment = new Comment();
                    comment.setContent(content);
                    comment.setDocId(item.getDocId());
                    comment.setDocUrl(item.getDocUrl());
                    comment.setDocType(item.getDocType());
                    // Policy 1 gives status 0 and policy 2 gives status 1; any other policy sets
                    // no status here.
                    if (item.getCommentPolicy() == 1) {
                        comment.setStatus(0);
                    } else if (item.getCommentPolicy() == 2) {
                        comment.setStatus(1);
                    }
                    comment.setUser(AVUser.getCurrentUser(MyUser.class));
                    comment.setDocValue(item);
                    // In both outcomes the callback restores the button and closes the spinner.
                    // Only a successful save closes the comment box; on failure the typed text
                    // stays for another try.
                    comment.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            view.setClickable(true);
                            dismissProgress();
                            if (e == null) {
                                dialog.dismiss();
                            } else {
                                TRSToastUtil.getInstance().showToast("保存失败");
                            }
                        }
                    });
                }


            }
        });

        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Hides the keyboard through the edit field's window token, which is still valid
                // after the dialog is dismissed.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditTextComment.getWindowToken(), 0);

            }
        });
        dialog.show();
    }

    /**
     * Builds a horizontal row holding a spinner and one line of 18sp text. Both views share one
     * params object, so each gets vertical centering and a 20-pixel left margin. The back key can
     * cancel it but an outside tap cannot.
     */
    public static void showProgress(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ProgressBar bar = new ProgressBar(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(20, 0, 0, 0);
        bar.setPadding(10, 10, 10, 10);
        layout.addView(bar, params);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(msg);
        textView.setTextSize(18);
        textView.setSingleLine();
        textView.setPadding(30, 10, 10, 10);
        layout.addView(textView, params);
        builder.setView(layout);
        builder.setCancelable(true);
        dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing if no spinner has been shown yet.
     */
    public static void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
