package com.org.opensky.weipin.android.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.talrelix.R;

/**
 * Message dialogs with a title, a message and an "ok" button (R.id.ok, whose action the caller
 * sets); the two-button one adds a cancel button that closes it.
 */
public class IphoneDialog {

	public static Dialog getOneBtnDialog(Context context, String title, String msg) {
		Dialog dialog = create(context, title, msg);
		dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
		return dialog;
	}

	public static Dialog getTwoBtnDialog(Context context, String title, String msg) {
		final Dialog dialog = create(context, title, msg);
		dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	private static Dialog create(Context context, String title, String msg) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.weipin_dialog);
		((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
		((TextView) dialog.findViewById(R.id.dialog_msg)).setText(msg);
		return dialog;
	}
}
