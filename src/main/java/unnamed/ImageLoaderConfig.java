/*
 * Holds a file cache flow, a network client and a request factory, all given at construction, plus
 * two static pools created with the value 28 and shared by every instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ImageLoaderConfig {
    public final Flow fileCache;

    public final Cancellable networkClient;

    public final RequestFactory requestFactory;

    public static final ObjectPool sCachedPages = new ObjectPool(28);
    public static final ConfigHelper sCachedLists = new ConfigHelper(28);

    public ImageLoaderConfig(
            Flow fileCache,
            Cancellable networkClient,
            RequestFactory requestFactory,
            Function0 cachedPageEvent
    ) {
        // getClass on a null reference throws NullPointerException, so a null networkClient or
        // requestFactory stops construction; fileCache is not checked.
        networkClient.getClass();
        requestFactory.getClass();

        this.fileCache = fileCache;
        this.networkClient = networkClient;
        this.requestFactory = requestFactory;
    }
}
