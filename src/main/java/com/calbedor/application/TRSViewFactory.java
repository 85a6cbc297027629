/*
 * Maps a channel's type code to a fragment class name, instantiates that class, and gives
 * URL-based fragments the channel's url.
 */
package com.calbedor.application;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.calbedor.fragment.TRSAbsUrlFragment;
import com.calbedor.types.TRSChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the fragment of a channel's view type, with the channel's url.
 */
public class TRSViewFactory {
    /**
     * Type codes map to class names, so instantiate loads the class by reflection; each class
     * needs a public no-argument constructor.
     */
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("2001", "cn.com.talrelix.fragment.TabNewsFragment");
        TYPES.put("2002", "cn.com.talrelix.fragment.NewsListFragment");
        TYPES.put("2003", "cn.com.talrelix.fragment.OverAllFragment");
    }

    public static Fragment createFragment(Context context, TRSChannel channel) {
        String className = TYPES.get(channel.getType());
        if (className == null) {
            // A type not in the map fails here rather than returning null.
            throw new IllegalArgumentException("no view for channel type " + channel.getType());
        }
        Fragment fragment = Fragment.instantiate(context, className);
        // Only TRSAbsUrlFragment subclasses receive the channel url.
        if (fragment instanceof TRSAbsUrlFragment) {
            ((TRSAbsUrlFragment) fragment).setUrl(channel.getUrl());
        }
        return fragment;
    }
}
