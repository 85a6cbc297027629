/*
 * The constructor loads every preference entry into the in-memory map, dropping entries that
 * cannot be parsed or have expired. add updates the map and the preferences together, and get
 * reads only the map. All three public-facing methods synchronize on the store, which guards the
 * shared map.
 */
package com.calbedor.library.rx2.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in memory and in SharedPreferences, one entry per domain, path and name. An entry
 * holds the URL the cookie belongs to and its Set-Cookie text.
 */
public class PersistentCookieStore {
    private static final String SP_NAME = "CookiesManager";
    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // The value is split at the first newline only, so "url\ncookie" gives two parts. A
            // value without a newline gives one part and is skipped.
            String[] urlAndCookie = String.valueOf(entry.getValue()).split("\n", 2);
            HttpUrl url = urlAndCookie.length == 2 ? HttpUrl.parse(urlAndCookie[0]) : null;
            // Cookie.parse checks the stored text against the URL, so the URL has to be one the
            // cookie could come from.
            Cookie cookie = url == null ? null : Cookie.parse(url, urlAndCookie[1]);
            if (cookie != null && !isExpired(cookie)) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    synchronized void add(List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            // A later cookie with the same domain, path and name replaces the earlier one, in
            // memory and on disk.
            String key = cookie.domain() + ";" + cookie.path() + ";" + cookie.name();
            // A cookie that arrives already expired deletes any stored cookie under the same key.
            if (isExpired(cookie)) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                // The URL is rebuilt from the cookie's own fields. Using https for secure cookies
                // gives the constructor a URL that Cookie.parse accepts again on the next load.
                String url = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
                editor.putString(key, url + "\n" + cookie);
            }
        }
        // apply writes to disk in the background; the map is already updated, so get sees the
        // change at once.
        editor.apply();
    }

    synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            // Expiry is checked again because a cookie loaded as valid can lapse while the process
            // runs.
            if (cookie.matches(url) && !isExpired(cookie)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * Returns a copy of the map's values, so changing the returned list does not touch the store.
     */
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
