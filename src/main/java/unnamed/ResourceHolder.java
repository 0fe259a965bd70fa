/*
 * Closeable holder of injected providers; closing it fetches an object from closeableProvider,
 * casts it to ResourceHandle and closes that, leaving every other field untouched.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public javax.inject.Provider dispatcher;
    public ValueProvider pendingProvider;
    public MediaHelper reporter;
    public ValueProvider secondaryProvider;
    public ValueProvider tertiaryProvider;
    /**
     * Must be set before close is called, whose result of get() must be a ResourceHandle.
     */
    public javax.inject.Provider closeableProvider;

    // Closes the main handle
    @Override
    public void close() {
        ((ResourceHandle) this.closeableProvider.get()).close();
    }

}
