/*
 * Process-wide entry point for HTTP calls. The constructor builds a Gson with int adapters, a
 * cookie manager, an OkHttp client with a disk cache and interceptors, and a Retrofit RemoteApi on
 * that client. GET and POST methods read the raw body as a String and then parse it with Gson. The
 * cache methods force a cache-only request through the same client. getInstance(Context) must run
 * before the no-argument getInstance is used.
 */
package com.calbedor.library.rx2.http;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calbedor.library.rx2.http.api.RemoteApi;
import com.calbedor.library.rx2.http.cookie.CookiesManager;
import com.calbedor.library.rx2.http.exception.HttpLibException;
import com.calbedor.library.rx2.http.exception.OtherLibException;
import com.calbedor.library.rx2.http.interceptor.CacheControlInterceptor;
import com.calbedor.library.rx2.http.interceptor.NoNetworkCacheAndMockInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 对外的统一网络请求入口
 */
public class HttpUtil {

    /**
     * Volatile so that a thread reading INSTANCE outside the lock sees a fully constructed object,
     * which the double-checked getInstance depends on.
     */
    private volatile static HttpUtil INSTANCE;

    // Retrofit 相关
    private RemoteApi remoteApi; // 支持Rx2的retrofit 请求接口的实例
    private CookiesManager cookiesManager;
    private Gson gson;  // Gson 实例

    private OkHttpClient client; // okHttp Client

    private Context ctx;
    private static final int DEFAULT_TIMEOUT = 60; // s

    // 获取单例
    public static HttpUtil getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two threads from both constructing it. After creation, the context
        // argument is ignored.
        if (INSTANCE == null) {
            synchronized (HttpUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpUtil(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Throws until the Context overload has run at least once.
     */
    public static HttpUtil getInstance() {
        if (INSTANCE == null) {
            throw new RuntimeException("HttpUtil: You need call getInstance(Context) in Application onCreate() !");
        }
        return INSTANCE;
    }

    private HttpUtil(Context ctx) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.ctx = ctx.getApplicationContext();
        // HttpGsonIntAdapter is registered separately for int and Integer because Gson looks up
        // adapters by exact type.
        this.gson = new GsonBuilder()
                .registerTypeAdapter(int.class, new HttpGsonIntAdapter())
                .registerTypeAdapter(Integer.class, new HttpGsonIntAdapter())
                .create();
        // Order matters: getClient installs cookiesManager as the cookie jar, and
        // createRetrofitService needs the finished client.
        cookiesManager = new CookiesManager(this.ctx);
        this.client = getClient();
        remoteApi = createRetrofitService(client);
    }


    //------------------开放的方法---------------

    /**
     * 直接获取请求的String数据
     */
    @SuppressWarnings("WeakerAccess")
    public Observable<String> getString(String url) {
        // Reads the whole body into memory as a String; an IOException is emitted as an
        // OtherLibException error instead of being thrown.
        return remoteApi.loadString(url).flatMap(new Function<ResponseBody, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                try {
                    return Observable.just(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    return Observable.error(new OtherLibException(e.hashCode(), "IOException when convert Response Body to String"));
                }
            }

        });
    }

    /**
     * 获取请求的数据
     */
    @SuppressWarnings("WeakerAccess")
    public <T> Observable<T> getData(String url, final Class<T> clazz) {
        // An exception thrown by Gson inside the mapper reaches subscribers as onError.
        return getString(url).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(String str) throws Exception {
                return Observable.just(gson.fromJson(str, clazz));
            }
        });
    }

    /**
     * 获取请求的数据
     */
    @SuppressWarnings("WeakerAccess")
    public <T> Observable getData(String url, final Type type) {
        // The Type overload handles generic targets, such as a List type built with a TypeToken.
        return getString(url).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(String str) throws Exception {
                return Observable.just(gson.<T>fromJson(str, type));
            }
        });
    }

    /**
     * post请求  返回String
     */
    public Observable<String> postString(String url, Map<String, String> map) {
        // Same body-to-String conversion as getString, but the map is sent through
        // RemoteApi.postString.
        return remoteApi.postString(url, map).flatMap(new Function<ResponseBody, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                try {
                    return Observable.just(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    return Observable.error(new OtherLibException(e.hashCode(), "IOException when convert Response Body to String"));
                }
            }

        });
    }

    /**
     * post 请求  返回对象
     */
    public <T> Observable<T> postData(String url, Map<String, String> map, final Class<T> clazz) {
        return postString(url, map).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(String str) throws Exception {
                return Observable.just(gson.fromJson(str, clazz));
            }
        });
    }

    /**
     * post 请求   返回对象
     */
    public <T> Observable<T> postData(String url, Map<String, String> map, final Type type) {
        return postString(url, map).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(String str) throws Exception {
                return Observable.just(gson.<T>fromJson(str, type));
            }
        });
    }

    /**
     * 获取缓存的数据 String
     *
     * @return 返回缓存的数据
     */
    @SuppressWarnings("WeakerAccess")
    public Observable<String> getCacheString(String url) {
        // defer postpones the blocking request until subscription, so the caller's subscribeOn
        // chooses the thread; without it the call would run when the Observable is built.
        return Observable.defer(() -> readCacheString(url));
    }

    private Observable<String> readCacheString(String url) {

        // FORCE_CACHE makes OkHttp answer only from its cache; on a miss it returns a non-200
        // response, which the else branch turns into an HttpLibException.
        Request request = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_CACHE)
                .build();

        try {
            // Runs on the subscribing thread, once per subscription.
            Response response = client.newCall(request).execute();
            if (response.code() == 200 && response.body() != null) {
                return Observable.just(response.body().string());
            } else {
                // Closes the unused response so its connection and cache resources are released.
                response.close();
                return Observable.error(new HttpLibException(response.code(), response.message()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Observable.error(new OtherLibException(e.hashCode(), e.getMessage()));
        }
    }

    /**
     * 获取缓存的数据
     */
    @SuppressWarnings("WeakerAccess")
    public <T> Observable<T> getCacheData(String url, final Class<T> clazz) {
        return getCacheString(url).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(String str) throws Exception {
                // Parses the cached body exactly as getData does, so cached and network results
                // have the same shape.
                return Observable.just(gson.fromJson(str, clazz));
            }
        });
    }

    /**
     * 获取缓存的数据
     */
    @SuppressWarnings("WeakerAccess")
    public <T> Observable<T> getCacheData(String url, final Type type) {
        return getCacheString(url).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(String str) throws Exception {
                return Observable.just(gson.<T>fromJson(str, type));
            }
        });
    }


    /**
     * 获取默认域名的Cookie
     */
    public String getCookie() {
        // The default domain is read from the app manifest meta-data under the key DOMAIN.
        return getCookie(MetaDataUtils.getMetaDataInApp("DOMAIN"));
    }

    /**
     * 获取指定域名的Cookie
     */
    @SuppressWarnings("WeakerAccess")
    public String getCookie(String defaultUrlStr) {
        if (cookiesManager == null) {
            return "";
        }

        try {
            // 域名下的Cookie
            List<Cookie> cookieList = cookiesManager.getCookieStore().getCookies();
            URL url = new URL(defaultUrlStr);
            String cookieStr = "";

            for (Cookie cookie : cookieList) {
                // Only cookies whose domain equals the URL's host exactly are included.
                if (cookie.domain().equals(url.getHost())) {
                    cookieStr += cookie.name() + "=" + cookie.value() + ";";
                }
            }

            if (TextUtils.isEmpty(cookieStr)) {
                return "";
            } else {
                // Builds "a=1;b=2;" and drops the final character, which gives "a=1;b=2".
                cookieStr = cookieStr.substring(0,cookieStr.length() -1 );

                return cookieStr;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        }
    }

    private OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 设置 连接超时时间/写超时 /读超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // 缓存相关
        File cacheDir = new File(PathUtils.getInternalAppFilesPath(), OKHTTP_CACHE_SUB_DIR);
        // The disk cache is limited to 1024*1024*10 = 10,485,760 bytes, in the OkHttpCache folder
        // under the app's internal files path.
        Cache cache = new Cache(cacheDir, 1024 * 1024 * 10);
        builder.cache(cache);

        // Application interceptors run for every call, including cache-only ones, while network
        // interceptors run only when a request actually goes over the network.
        builder.addInterceptor(new NoNetworkCacheAndMockInterceptor());
        // 添加缓存控制的网络拦截器
        builder.addNetworkInterceptor(new CacheControlInterceptor());

        // 添加Cookie manage
        builder.cookieJar(cookiesManager);

        return builder.build();
    }

    // 对retrofit 请求对象进行实例化
    private RemoteApi createRetrofitService(OkHttpClient client) {
        String domain = "";
        try {
            // Reads the base URL from the public static field end_point of RemoteApi through
            // reflection; the argument to get is ignored for a static field.
            domain = (String) RemoteApi.class.getField("end_point").get(RemoteApi.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }

        return new Retrofit.Builder()
                .baseUrl(domain)
                // 使用Gson将@Body序列化为字符
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(RemoteApi.class);
    }

    /**
     * Name of the subfolder that holds the OkHttp disk cache.
     */
    public static final String OKHTTP_CACHE_SUB_DIR = "OkHttpCache";
}
