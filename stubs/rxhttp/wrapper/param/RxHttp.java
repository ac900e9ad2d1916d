package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

/**
 * Stand-in for RxHttp's entry point (no registry serves RxHttp): init hands the OkHttpClient that
 * requests are to use to RxHttpPlugins, and setDebug keeps the logging switches.
 */
public class RxHttp {
    public static void init(OkHttpClient okHttpClient) {
        RxHttpPlugins.init(okHttpClient);
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttpPlugins.setDebug(debug, segmentPrint);
    }
}
