// Stand-in for the old LeanCloud SDK (com.avos.avoscloud): written from the app's callers, hands on to cn.leancloud.
package com.avos.avoscloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.leancloud.LCObject;
import cn.leancloud.LCUser;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A cloud object; its data lives in a cn.leancloud LCObject. A subclass names its cloud class
 * with @AVClassName and is registered with registerSubclass so that queries return it.
 * Values other than JSON types and AVObjects are stored as JSON objects of their fields, and
 * read back as JSONObjects.
 */
public class AVObject implements Parcelable {
    private static final Map<String, Class<? extends AVObject>> SUBCLASSES = new HashMap<>();

    LCObject lcObject;

    public AVObject() {
        AVClassName name = getClass().getAnnotation(AVClassName.class);
        lcObject = newLCObject(name != null ? name.value() : getClass().getSimpleName());
    }

    public AVObject(Parcel in) {
        lcObject = LCObject.parseLCObject(in.readString());
    }

    LCObject newLCObject(String className) {
        return new LCObject(className);
    }

    public static void registerSubclass(Class<? extends AVObject> clazz) {
        SUBCLASSES.put(clazz.getAnnotation(AVClassName.class).value(), clazz);
    }

    public String getObjectId() {
        return lcObject.getObjectId();
    }

    public Date getCreatedAt() {
        return lcObject.getCreatedAt();
    }

    public void put(String key, Object value) {
        lcObject.put(key, toLC(value));
    }

    public Object get(String key) {
        return fromLC(lcObject.get(key));
    }

    public String getString(String key) {
        return lcObject.getString(key);
    }

    public int getInt(String key) {
        return lcObject.getInt(key);
    }

    public List getList(String key) {
        Object value = get(key);
        return value instanceof List ? (List) value : null;
    }

    public org.json.JSONObject getJSONObject(String key) {
        Object value = lcObject.get(key);
        if (value == null) {
            return null;
        }
        try {
            return new org.json.JSONObject(JSON.toJSONString(value));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public <T extends AVUser> T getAVUser(String key, Class<T> clazz) {
        return getAVObject(key, clazz);
    }

    public <T extends AVObject> T getAVObject(String key, Class<T> clazz) {
        Object value = lcObject.get(key);
        return value instanceof LCObject ? wrap((LCObject) value, clazz) : null;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        call(lcObject.saveInBackground(), new Result<Object>() {
            @Override
            public void done(Object result, AVException e) {
                if (callback != null) {
                    callback.done(e);
                }
            }
        });
    }

    public void deleteInBackground(final DeleteCallback callback) {
        call(lcObject.deleteInBackground(), new Result<Object>() {
            @Override
            public void done(Object result, AVException e) {
                callback.done(e);
            }
        });
    }

    /**
     * Never throws the declared AVException here: a class that cannot be built through its
     * no-argument constructor makes wrap throw IllegalArgumentException instead.
     */
    public static <T extends AVObject> T createWithoutData(Class<T> clazz, String objectId) throws AVException {
        AVClassName name = clazz.getAnnotation(AVClassName.class);
        return wrap(LCObject.createWithoutData(name != null ? name.value() : clazz.getSimpleName(), objectId), clazz);
    }

    static <T extends AVObject> T wrap(LCObject lc, Class<T> clazz) {
        try {
            T object = clazz.newInstance();
            object.lcObject = lc;
            return object;
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    /** The AVObject (registered subclass when there is one) over an LCObject of a query. */
    static AVObject wrap(LCObject lc) {
        Class<? extends AVObject> clazz = lc instanceof LCUser || LCUser.CLASS_NAME.equals(lc.getClassName())
                ? AVUser.userClass() : SUBCLASSES.get(lc.getClassName());
        if (clazz == null) {
            clazz = AVObject.class;
        }
        return wrap(lc, clazz);
    }

    private static Object toLC(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Date || value instanceof LCObject) {
            return value;
        }
        if (value instanceof AVObject) {
            return ((AVObject) value).lcObject;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                list.add(toLC(o));
            }
            return list;
        }
        if (value instanceof Map) {
            return value;
        }
        return JSON.parseObject(JSON.toJSONString(value));
    }

    private static Object fromLC(Object value) {
        if (value instanceof LCObject) {
            return wrap((LCObject) value);
        }
        if (value instanceof Map) {
            return new JSONObject((Map<String, Object>) JSON.parseObject(JSON.toJSONString(value)));
        }
        return value;
    }

    interface Result<T> {
        void done(T result, AVException e);
    }

    /** Runs a cloud call off the main thread and gives its first value (or null) on it. */
    static <T> void call(Observable<? extends T> observable, final Result<T> result) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    private boolean delivered;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        if (!delivered) {
                            delivered = true;
                            result.done(t, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!delivered) {
                            delivered = true;
                            result.done(null, new AVException(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!delivered) {
                            delivered = true;
                            result.done(null, null);
                        }
                    }
                });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lcObject.toJSONString());
    }

    public static class AVObjectCreator implements Parcelable.Creator<AVObject> {
        public static final AVObjectCreator instance = new AVObjectCreator();

        @Override
        public AVObject createFromParcel(Parcel source) {
            return wrap(LCObject.parseLCObject(source.readString()));
        }

        @Override
        public AVObject[] newArray(int size) {
            return new AVObject[size];
        }
    }
}
