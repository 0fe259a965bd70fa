package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamRequestFactory {
    public volatile MediaSource.Factory responseCache;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile HttpClient client;
    public volatile MediaSource.Factory sessionCache;

    public final MultiRoleHolder newRequest() {
        HashMap hashMap = new HashMap();
        // Icy-MetaData: 1 asks the stream server to interleave ICY metadata with the audio.
        hashMap.put("Icy-MetaData", "1");
        HttpClient httpClient = this.client;
        // The client is created lazily and shared by all requests.
        if (httpClient == null) {
            // Double-checked locking: the volatile field and the second read inside the lock
            // ensure that only one client is built, even when first calls run concurrently.
            synchronized (this) {
                httpClient = this.client;
                if (httpClient == null) {
                    HttpClientConfig httpClientConfig = new HttpClientConfig();
                    ClientInterceptor clientInterceptor = new ClientInterceptor(1297105232);
                    httpClientConfig.interceptors.add(clientInterceptor);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    httpClientConfig.connectTimeout(12L, timeUnit);
                    httpClientConfig.readTimeout = TimeoutUtils.toMillis(20L, timeUnit);
                    httpClientConfig.followRedirects = true;
                    httpClientConfig.followSslRedirects = true;
                    httpClientConfig.retryOnConnectionFailure = true;
                    HttpClient httpClient2 = new HttpClient(httpClientConfig);
                    this.client = httpClient2;
                    httpClient = httpClient2;
                }
            }
        }
        // Each call gets a fresh holder and header map. Only the client is shared.
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(httpClient);
        multiRoleHolder.third = "Mozilla/5.0 (Android)";
        multiRoleHolder.replaceMap(hashMap);
        return multiRoleHolder;
    }

    /**
     * The HTTP source of the player's streams, with the request newRequest makes: ICY metadata
     * asked for, the same user agent, a 12 s connect and 20 s read timeout, and redirects followed
     * across protocols. It is media3's DefaultHttpDataSource: the OkHttp source that newRequest's
     * holder stands for is not in the project.
     */
    public final DataSource.Factory createDataSourceProvider() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Icy-MetaData", "1");
        return new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Android)")
                .setConnectTimeoutMs(12000)
                .setReadTimeoutMs(20000)
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(headers);
    }
}
