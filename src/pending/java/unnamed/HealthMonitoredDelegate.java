/*
 * Wraps an AnimatorAttributes delegate and forwards to it. getMetadata returns a fresh copy of the
 * delegate's metadata with AtomFormatter.CACHE_HIT_KEY set to TRUE. addStateListener wraps each
 * listener in a ForwardingStateListener bound to this wrapper before registering it on the
 * delegate. Both constructor arguments are checked against null before being stored.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class HealthMonitoredDelegate extends BaseDelegate {
    public final AnimatorAttributes delegate;
    public final RequestTag healthListener;
    @Override
    public final AnimatorAttributes getDelegate() {
        return delegate;
    }
    @Override
    public final ResultMetadata getMetadata() {
        ResultMetadata metadata = getDelegate().getMetadata();
        // Copy the delegate's entries behind the flag entry, which takes precedence.
        IdentityHashMap map = new IdentityHashMap<>(1);
        map.put(AtomFormatter.CACHE_HIT_KEY, Boolean.TRUE);
        // IdentityHashMap matches keys by reference, so only the exact CACHE_HIT_KEY object is
        // skipped. A distinct key object that is merely equal to it is still copied.
        for (Map.Entry entry : (Set<Map.Entry>) metadata.data.entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                map.put((MetadataKey) entry.getKey(), entry.getValue());
            }
        }
        return new ResultMetadata(map);
    }

    public HealthMonitoredDelegate(AnimatorAttributes delegate, RequestTag healthListener) {
        Checks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
        Checks.checkNotNull(healthListener, "healthListener");
        this.healthListener = healthListener;
    }

    @Override
    public final void addStateListener(RequestTag listener) {
        // Listeners reach the delegate only in this wrapped form, with this wrapper and 0 passed
        // alongside the caller's listener.
        ForwardingStateListener forwarding = new ForwardingStateListener(this, listener, 0);

        delegate.addStateListener(forwarding);
    }
}
