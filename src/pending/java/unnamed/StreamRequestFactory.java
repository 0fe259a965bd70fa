package unnamed;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamRequestFactory {
    public volatile ItemSource responseCache;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile HttpClient client;
    public volatile ItemSource sessionCache;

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
}
