/*
 * Base fragment that registers its view tree for theme switching and reports page visibility to
 * analytics. Once the view exists, the root's string tag becomes a background attribute id. The
 * tree is then walked: list views are added to the setter as child groups, and text views get text
 * color and font attributes, with the current font applied at once. The filled setter is bound to
 * the hosting activity and unbound in onDestroy, so the host must be the base fragment activity.
 */
package com.calbedor.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.R;
import com.calbedor.activity.base.TRSAbsBaseFragmentActivity;
import com.calbedor.theme.setter.FragmentSetter;
import com.calbedor.theme.setter.ViewGroupSetter;
import com.calbedor.utils.TRSSettingUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class TRSAbsBaseFragment extends Fragment {

    /**
     * Collects theme attributes for the root view and its children; the same instance is bound in
     * initTheme and unbound in onDestroy.
     */
    protected FragmentSetter setter = new FragmentSetter();
    /**
     * A new setter replaces this one for each list view found, so only the last one stays in the
     * field, though every one is added to setter as a child group.
     */
    protected ViewGroupSetter listViewSetter = new ViewGroupSetter();

    public TRSAbsBaseFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTheme(view);
    }


    protected void initTheme(View root) {
        {
            String bgStr = (String) root.getTag();
            if (!TextUtils.isEmpty(bgStr)) {
                setter.setView(root);
                setter.setAttrResId(TRSSettingUtil.getAttrId(bgStr));
            } else {
                setter.setView(root);
                setter.setAttrResId(0);
            }
        }
        // The tree is walked before binding, so the activity gets the setter with every child
        // entry already added.
        initViewsTheme(root);
        bindFragmentView(setter);
    }

    /**
     * Recurses depth first through view groups but stops at a ListView, whose rows are not walked;
     * the list is registered as a whole. Each call has its own try, so an exception in one child,
     * such as a tag that is not a String, is printed and the parent's loop goes on with the next
     * child.
     */
    protected void initViewsTheme(View root) {
        try {
            if (root instanceof ViewGroup) {
                if (root instanceof ListView) {
                    ListView listView = (ListView) root;
                    listViewSetter = new ViewGroupSetter();
                    String listStr = (String) listView.getTag();
                    if (!TextUtils.isEmpty(listStr)) {
                        listViewSetter.setView(listView);
                        listViewSetter.setAttrResId(TRSSettingUtil.getAttrId(listStr));
                    } else {
                        listViewSetter.setView(listView);
                        listViewSetter.setAttrResId(0);
                    }
                    setter.childGroupSetter(listViewSetter);
                } else {
                    ViewGroup viewGroup = (ViewGroup) root;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        initViewsTheme(viewGroup.getChildAt(i));
                    }
                }
            } else if (root instanceof TextView) {
                // A tagged text view uses its tag's attribute only when the id is non-zero; an
                // untagged one falls back to the grey text color attribute.
                String txtStr = (String) root.getTag();
                if (!TextUtils.isEmpty(txtStr)) {
                    int id = TRSSettingUtil.getAttrId(txtStr);
                    if (id != 0) {
                        setter.childViewTextColor(((TextView) root), id);
                    }
                } else {
                    setter.childViewTextColor(((TextView) root),
                            TRSSettingUtil.getAttrId("trs_text_color_grey"));
                }
                setter.childViewTextFont(((TextView) root),
                        R.attr.trs_text_font);
                // An empty path resets to the default typeface; otherwise the font is loaded from
                // the app assets at that path, once for each text view visited.
                String path = TRSSettingUtil.getCurrentFontPath(getActivity());
                if (TextUtils.isEmpty(path)) {
                    ((TextView) root).setTypeface(null);
                } else {

                    ((TextView) root).setTypeface(Typeface.createFromAsset(
                        getActivity().getAssets(), path));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the runtime subclass's simple name, so each concrete fragment is
        // counted separately; this end pairs with the start in onResume.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());

    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy, while getActivity still returns the host.
        unbindFragmentView(setter);
        super.onDestroy();
    }

    private void bindFragmentView(FragmentSetter setter) {
        if (setter != null) {
            // The host must be a TRSAbsBaseFragmentActivity, or this cast throws
            // ClassCastException.
            TRSAbsBaseFragmentActivity activity = (TRSAbsBaseFragmentActivity) getActivity();
            activity.bindFragmentView(setter);
        }
    }

    private void unbindFragmentView(FragmentSetter setter) {
        if (setter != null) {
            TRSAbsBaseFragmentActivity activity = (TRSAbsBaseFragmentActivity) getActivity();
            activity.unbindFragmentView(setter);
        }
    }

}
