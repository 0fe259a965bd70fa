/*
 * Chooses the context storage once, at class load. It uses an override class loaded by name if
 * that class exists, and otherwise a default storage.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class ContextStorageProvider {
    public static final ContextStorage storage;

    static {
        AtomicReference atomicReference = new AtomicReference();
        ContextStorage _default;
        try {
            _default = (ContextStorage) Class.forName("io.grpc.override.ContextStorageOverride").asSubclass(ContextStorage.class).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            // A missing override is only recorded here, then logged at FINE after the storage
            // field is set.
            atomicReference.set(e);
            _default = new DefaultContextStorage();
        } catch (Exception e2) {
            // Any other failure to construct the override is treated as fatal.
            CoroutineErrors.log("Storage override failed to initialize", e2);
            // Not reached normally: the helper above rethrows
            throw new AssertionError(e2);
        }
        storage = _default;
        Throwable th = (Throwable) atomicReference.get();
        if (th != null) {
            ContextLogs.logger.log(Level.FINE, "Storage override doesn't exist. Using default", th);
        }
    }
}
