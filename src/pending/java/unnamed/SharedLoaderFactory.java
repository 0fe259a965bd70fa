/*
 * Builds loaders around a single delegate chosen by mode. createLoader ignores its QueryParams and
 * wraps the delegate in IndexedLoader for modes 0 and 1, or in MediaHelperLoader otherwise.
 * release does nothing.
 */
package unnamed;

/**
 * Mode 0 wraps a HttpClient, mode 1 a ConfigHelper, and mode 2 a MediaHelper.
 */
public final class SharedLoaderFactory implements LoaderFactory {
    public static volatile HttpClient sharedInstance;
    public int mode;
    public final Object delegate;

    public SharedLoaderFactory(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.delegate = new ConfigHelper(9);
                return;
            case 2:
                this.delegate = new MediaHelper(12);
                return;
            default:
                // Double-checked creation under the class lock, with the volatile field, gives
                // every mode-0 factory the same HttpClient, created on first use.
                if (sharedInstance == null) {
                    synchronized (SharedLoaderFactory.class) {
                        if (sharedInstance == null) {
                            sharedInstance = new HttpClient();
                        }
                    }
                }
                // Any other mode falls back to the shared client.
                this.mode = 0;
                this.delegate = sharedInstance;
                return;
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final Loader createLoader(QueryParams queryParams) {
        switch (this.mode) {
            case 0:
                return new IndexedLoader(3, (HttpClient) this.delegate);
            case 1:
                return new IndexedLoader(1, (ConfigHelper) this.delegate);
            default:
                return new MediaHelperLoader((MediaHelper) this.delegate);
        }
    }

    /**
     * Uses the given client instead of the shared one, and leaves sharedInstance unchanged.
     */
    public SharedLoaderFactory(HttpClient client) {
        this.mode = 0;
        this.delegate = client;
    }
}
