/*
 * Applies the theme's font to every tab of a PagerSlidingTabStrip. setValue resolves the font path
 * from the new theme and either resets the tabs to the default font when the path is empty or
 * loads the font through the shared TRSTypeFaceUtil.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.text.TextUtils;

import com.astuetz.PagerSlidingTabStrip;
import com.calbedor.utils.TRSTypeFaceUtil;

public class TabStripTextTypeFaceSetter extends ViewSetter {
	
	public TabStripTextTypeFaceSetter(PagerSlidingTabStrip view, int attrResId) {
		super(view, attrResId);
	}
	
	public TabStripTextTypeFaceSetter(int viewId, int attrResId) {
		super(viewId, attrResId);
	}
	
	@Override
	public void setValue(Resources.Theme newTheme, int styleId) {
		
		// A null view makes the update do nothing; style 0 is passed along with the typeface.
		if (mView != null) {
			String res = getTypeFacePath(newTheme);
			if (TextUtils.isEmpty(res)) {
				((PagerSlidingTabStrip)mView).setTypeface(null, 0);
			} else {
				((PagerSlidingTabStrip)mView).setTypeface(TRSTypeFaceUtil.getInstance().getTypeface(res), 0);
			}
		}

	}
	
}
