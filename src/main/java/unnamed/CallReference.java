package unnamed;

import java.lang.ref.WeakReference;

/**
 * A pooled connection's weak reference to a call using it, with where the call was made.
 */
public final class CallReference extends WeakReference<CallHandle> {
    public final Object origin;

    public CallReference(CallHandle call, Object origin) {
        super(call);
        this.origin = origin;
    }
}
