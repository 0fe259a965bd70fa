package unnamed;

import java.util.function.Supplier;

/**
 * Holds a Firestore instance's client (a ClientCore), made on first use by the factory the
 * instance gives.
 */
public class ClientProvider {
    public Object client;
    private final Supplier<Object> factory;

    public ClientProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    /** Makes the client unless it is there already. */
    public synchronized void ensureStarted() {
        if (client == null) {
            client = factory.get();
        }
    }
}
