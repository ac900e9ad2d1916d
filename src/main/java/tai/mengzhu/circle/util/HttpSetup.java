/*
 * Sets up RxHttp once for the app. It builds an OkHttp client with a cookie store in the external
 * cache folder and 10-second connect, read and write timeouts. It turns on debug logging and sets
 * a response cache in the same folder. setup should run before any RxHttp request so that those
 * requests use this client and cache.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpSetup {

    // Builds a default client once when the class is loaded; the result is not kept
    static {
        new OkHttpClient.Builder()
                .build();
    }

    public static void setup(Application context) {
        final File pathcook = new File(context.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okhttpcook = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(pathcook))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        // Must come after the client is built; requests sent before this call do not use the
        // cookie store or timeouts.
        RxHttp.init(okhttpcook);

        RxHttp.setDebug(true, true);

        // The size limit is 100 * 1000 = 100,000 bytes. The mode sends each request to the network
        // first and falls back to the cached response only when that request fails.
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"),
                100 * 1000,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Leaves any parameter named time out of the cache key, so two requests that differ only
        // in time share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");

    }
}
