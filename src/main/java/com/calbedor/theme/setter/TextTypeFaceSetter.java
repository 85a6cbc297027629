/*
 * Applies the theme's font to a TextView: an empty font path resets it to the default typeface,
 * otherwise the font is loaded through TRSTypeFaceUtil.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.calbedor.utils.TRSTypeFaceUtil;

public class TextTypeFaceSetter extends ViewSetter {
	
	public TextTypeFaceSetter(TextView textView, int attrResId) {
		super(textView, attrResId);
	}
	
	public TextTypeFaceSetter(int viewId, int attrResId) {
		super(viewId, attrResId);
	}
	
	@Override
	public void setValue(Resources.Theme newTheme, int styleId) {
		
		if (mView != null) {

			String res = getTypeFacePath(newTheme);

			// A non-empty path needs TRSTypeFaceUtil.initialize to have run first, because
			// getInstance only returns the stored instance.
			if (TextUtils.isEmpty(res)) {
				((TextView)mView).setTypeface(null);
			} else {
				((TextView)mView).setTypeface(TRSTypeFaceUtil.getInstance().getTypeface(res));
			}

		}

	}

}
