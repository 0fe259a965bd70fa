/*
 * Session wrapper that forwards calls, flush, session reads and session updates to an AppComponent
 * delegate and pairs itself with a ReferenceCleaner. All instances share one static reference
 * queue and one concurrent map, which each constructor hands to its new cleaner. unwrap clears the
 * cleaner, then unwraps the delegate and returns it instead of this wrapper.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;
import java.util.logging.Logger;

public final class CleanupForwardingSession extends ForwardingSession {
    public final AppComponent delegate;
    public final ReferenceCleaner cleaner;
    /**
     * Shared by every instance and passed to each ReferenceCleaner, together with the static map
     * below.
     */
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
    public static final ConcurrentHashMap references = new ConcurrentHashMap();
    public static final Logger logger = Logger.getLogger(CleanupForwardingSession.class.getName());

    public CleanupForwardingSession(AppComponent appComponent) {
        this.delegate = appComponent;
        this.cleaner = new ReferenceCleaner(this, appComponent, referenceQueue, references);
    }

    @Override
    public final ClientCall createCall(MethodDescriptor methodDescriptor, CallOptions callOptions) {
        // Calls are created on the delegate's channel field, not on the delegate itself.
        return this.delegate.channel.createCall(methodDescriptor, callOptions);
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final ConnectivityState getSession() {
        return this.delegate.getSession();
    }

    @Override
    public final ForwardingSession unwrap() {
        boolean z = ReferenceCleaner.ENABLED;
        ReferenceCleaner referenceCleaner = this.cleaner;
        // getAndSet lets clear run only on the first unwrap; later calls skip it but still unwrap
        // and return the delegate.
        if (!referenceCleaner.cleaned.getAndSet(true)) {
            referenceCleaner.clear();
        }
        AppComponent appComponent = this.delegate;
        appComponent.unwrap();
        return appComponent;
    }

    @Override
    public final void putSession(ConnectivityState connectivityState, Metadata metadata) {
        this.delegate.putSession(connectivityState, metadata);
    }

    @Override
    public final String toString() {
        // The text shows this wrapper's simple name with the delegate listed under the label
        // "delegate".
        NameTag nameTag = AppHelpers.simpleNameTag(this);
        nameTag.add(this.delegate, "delegate");
        return nameTag.toString();
    }
}
