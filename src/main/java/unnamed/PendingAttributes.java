package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Custom keys waiting to be written for a crash session. attributes holds the key store, marked
 * while it has unwritten changes; queuedTask holds the write queued for them, if any.
 */
public final class PendingAttributes {
    public final MetadataSession owner;
    public final boolean isInternal;
    public final AtomicMarkableReference attributes;
    public final AtomicReference queuedTask = new AtomicReference(null);

    public PendingAttributes(MetadataSession owner, boolean isInternal, Object store) {
        this.owner = owner;
        this.isInternal = isInternal;
        this.attributes = new AtomicMarkableReference(store, false);
    }
}
