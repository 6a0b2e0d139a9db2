/* Stand-in for lightweightmvc's CookiesManager (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * In-memory cookie jar, one cookie list per host, shared by every client HttpClient builds.
 */
public class CookiesManager implements CookieJar {
    private static final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (cookieStore) {
            List<Cookie> saved = cookieStore.get(url.host());
            if (saved == null) {
                saved = new ArrayList<>();
                cookieStore.put(url.host(), saved);
            }
            for (Cookie cookie : cookies) {
                // A cookie with the same name replaces the stored one.
                for (int i = saved.size() - 1; i >= 0; i--) {
                    if (saved.get(i).name().equals(cookie.name())) {
                        saved.remove(i);
                    }
                }
                saved.add(cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        synchronized (cookieStore) {
            List<Cookie> saved = cookieStore.get(url.host());
            return saved == null ? new ArrayList<>() : new ArrayList<>(saved);
        }
    }

    public static void clearCookies() {
        synchronized (cookieStore) {
            cookieStore.clear();
        }
    }
}
