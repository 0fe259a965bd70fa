/*
 * Hands out OkHttp data source factories that share one lazily built OkHttpClient. newRequest
 * builds the client on first use with double-checked locking on this. It then wraps the client in
 * a new OkHttpDataSource.Factory with a fixed user agent and default headers.
 * createDataSourceProvider returns exactly what newRequest makes.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

public final class StreamRequestFactory {
    public volatile MediaSource.Factory responseCache;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * volatile, so a client published inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile OkHttpClient client;
    public volatile MediaSource.Factory sessionCache;

    public final OkHttpDataSource.Factory newRequest() {
        HashMap hashMap = new HashMap();
        hashMap.put("Icy-MetaData", "1");
        OkHttpClient httpClient = this.client;
        // The client is created lazily and shared by all requests.
        if (httpClient == null) {
            synchronized (this) {
                // Read again under the lock, so two threads racing past the first null check build
                // only one client.
                httpClient = this.client;
                if (httpClient == null) {
                    OkHttpClient.Builder httpClientConfig = new OkHttpClient.Builder();
                    HttpInterceptor clientInterceptor = new HttpInterceptor(1297105232);
                    httpClientConfig.addInterceptor(clientInterceptor);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    httpClientConfig.connectTimeout(12L, timeUnit);
                    httpClientConfig.readTimeout(20L, timeUnit);
                    httpClientConfig.followRedirects(true);
                    httpClientConfig.followSslRedirects(true);
                    httpClientConfig.retryOnConnectionFailure(true);
                    OkHttpClient httpClient2 = httpClientConfig.build();
                    this.client = httpClient2;
                    httpClient = httpClient2;
                }
            }
        }
        // Each call returns a new factory, but every factory shares the one client and its
        // connection pool.
        OkHttpDataSource.Factory multiRoleHolder = new OkHttpDataSource.Factory(httpClient);
        multiRoleHolder.setUserAgent("Mozilla/5.0 (Android)");
        multiRoleHolder.setDefaultRequestProperties(hashMap);
        return multiRoleHolder;
    }

    /**
     * The HTTP source of the player's streams: the OkHttp source newRequest makes (ICY metadata
     * asked for, the same user agent, a 12 s connect and 20 s read timeout, redirects followed).
     */
    public final DataSource.Factory createDataSourceProvider() {
        return newRequest();
    }
}
