/*
 * OkHttp cookie jar that hands response cookies to a PersistentCookieStore. For each request it
 * returns the stored cookies that match the URL and have not expired.
 */
package com.calbedor.library.rx2.http.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the HTTP client; the cookies outlive the process.
 */
public class CookiesManager implements CookieJar {
    private final PersistentCookieStore cookieStore;

    public CookiesManager(Context context) {
        cookieStore = new PersistentCookieStore(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The URL is not used here; the store keys each cookie by its own domain, path and name.
        cookieStore.add(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    /**
     * Exposes the store so callers can read every cookie through getCookies.
     */
    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }
}
