package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Watches a channel wrapper: if the wrapper is collected without having been shut down, the
 * channel is shut down and the leak logged. clear is called once the wrapper is shut down
 * properly.
 */
public final class ReferenceCleaner extends WeakReference {
    /** Whether leaked channels are looked for. */
    public static final boolean ENABLED = Boolean.parseBoolean(System.getProperty("io.grpc.ManagedChannel.enableAllocationTracking", "true"));
    private static final Logger logger = Logger.getLogger(ReferenceCleaner.class.getName());

    public final AtomicBoolean cleaned = new AtomicBoolean();
    public final AppComponent channel;
    public final ReferenceQueue queue;
    public final ConcurrentMap references;

    public ReferenceCleaner(Object wrapper, AppComponent channel, ReferenceQueue queue, ConcurrentMap references) {
        super(wrapper, queue);
        this.channel = channel;
        this.queue = queue;
        this.references = references;
        references.put(this, this);
        cleanQueue(queue);
    }

    /** Stops watching. */
    @Override
    public void clear() {
        super.clear();
        references.remove(this);
    }

    /** Shuts down the channels of wrappers collected without a shutdown; returns how many. */
    public static int cleanQueue(ReferenceQueue queue) {
        int orphans = 0;
        ReferenceCleaner ref;
        while ((ref = (ReferenceCleaner) queue.poll()) != null) {
            ref.references.remove(ref);
            if (!ref.cleaned.get()) {
                orphans++;
                logger.log(Level.SEVERE, "A channel was not shutdown properly before it was garbage collected.");
                ref.channel.unwrap();
            }
        }
        return orphans;
    }
}
