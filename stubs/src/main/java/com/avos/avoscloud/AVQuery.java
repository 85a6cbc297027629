// Stand-in for the old LeanCloud SDK (com.avos.avoscloud): written from the app's callers, hands on to cn.leancloud.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.List;

import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

/**
 * A query of one cloud class over cn.leancloud's LCQuery; results are the registered
 * AVObject subclasses of their class.
 */
public class AVQuery<T extends AVObject> {
    /**
     * Only NETWORK_ELSE_CACHE exists here, whereas the SDK's CachePolicy also has IGNORE_CACHE,
     * CACHE_ONLY, NETWORK_ONLY, CACHE_ELSE_NETWORK and CACHE_THEN_NETWORK; setCachePolicy maps it
     * by name onto LCQuery's enum.
     */
    public enum CachePolicy {
        NETWORK_ELSE_CACHE
    }

    private final LCQuery<LCObject> mQuery;

    public AVQuery(String className) {
        this(new LCQuery<LCObject>(className));
    }

    private AVQuery(LCQuery<LCObject> query) {
        mQuery = query;
    }

    public static <T extends AVObject> AVQuery<T> and(List<AVQuery<T>> queries) {
        List<LCQuery<LCObject>> list = new ArrayList<>();
        for (AVQuery<T> q : queries) {
            list.add(q.mQuery);
        }
        return new AVQuery<>(LCQuery.and(list));
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        mQuery.whereEqualTo(key, value instanceof AVObject ? ((AVObject) value).lcObject : value);
        return this;
    }

    public AVQuery<T> setCachePolicy(CachePolicy policy) {
        mQuery.setCachePolicy(LCQuery.CachePolicy.valueOf(policy.name()));
        return this;
    }

    public AVQuery<T> setMaxCacheAge(long maxCacheAge) {
        mQuery.setMaxCacheAge(maxCacheAge);
        return this;
    }

    public AVQuery<T> orderByDescending(String key) {
        mQuery.orderByDescending(key);
        return this;
    }

    public AVQuery<T> addDescendingOrder(String key) {
        mQuery.addDescendingOrder(key);
        return this;
    }

    public AVQuery<T> limit(int limit) {
        mQuery.limit(limit);
        return this;
    }

    public AVQuery<T> skip(int skip) {
        mQuery.skip(skip);
        return this;
    }

    public AVQuery<T> include(String key) {
        mQuery.include(key);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        AVObject.call(mQuery.findInBackground(), new AVObject.Result<List<LCObject>>() {
            @Override
            public void done(List<LCObject> result, AVException e) {
                List<T> list = new ArrayList<>();
                if (result != null) {
                    for (LCObject o : result) {
                        list.add((T) AVObject.wrap(o));
                    }
                }
                callback.done(e == null ? list : null, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void getFirstInBackground(final GetCallback<T> callback) {
        AVObject.call(mQuery.getFirstInBackground(), new AVObject.Result<LCObject>() {
            @Override
            public void done(LCObject result, AVException e) {
                callback.done(result == null ? null : (T) AVObject.wrap(result), e);
            }
        });
    }
}
