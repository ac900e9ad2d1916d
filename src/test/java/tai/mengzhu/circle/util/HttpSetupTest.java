/*
 * Checks the OkHttpClient that RxHttp holds once Robolectric has started the application. The
 * client must have 10-second connect, read and write timeouts. Its cookie jar must write cookies
 * to disk: a new CookieStore over the RxHttpCookie folder in the external cache dir reads back the
 * cookie saved through the client, which shows it reached the folder and was not only kept in
 * memory.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cookie.CookieStore;

@RunWith(RobolectricTestRunner.class)
public class HttpSetupTest {

    @Test
    public void theAppStartsWithAClientThatKeepsCookiesOnDisk() {
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        assertEquals(10_000, client.connectTimeoutMillis());
        assertEquals(10_000, client.readTimeoutMillis());
        assertEquals(10_000, client.writeTimeoutMillis());
        HttpUrl url = HttpUrl.get("https://example.com/");
        // Max-Age=3600 makes the cookie persistent, so it counts as one to keep.
        client.cookieJar().saveFromResponse(url, List.of(Cookie.parse(url, "sid=42; Max-Age=3600")));
        File folder = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "RxHttpCookie");
        List<Cookie> kept = new CookieStore(folder).loadForRequest(url);
        assertEquals(1, kept.size());
        // Only the prefix is checked, because Cookie.toString appends attributes such as expires,
        // domain and path after "sid=42".
        assertTrue(kept.get(0).toString().startsWith("sid=42"));
    }
}
