package com.org.opensky.weipin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the old forms.
 */
public class TouchEdit extends EditText {

	public TouchEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
