/*
 * Forwards an event to a delegate through a weak reference to its target, so the forwarder does
 * not keep the target alive. Once the target has been collected, zza passes the event name and
 * this forwarder to owner.zzn instead of forwarding.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzdoa;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventForwarder implements zzbix {
    public final zzdoa owner;
    public final WeakReference targetRef;
    public final String eventName;
    public final zzbix delegate;

    public WeakEventForwarder(zzdoa owner, WeakReference targetRef, String eventName, zzbix delegate) {
        this.owner = owner;
        this.targetRef = targetRef;
        this.eventName = eventName;
        this.delegate = delegate;
    }

    @Override
    public final void zza(Object target, Map params) {
        Object object = targetRef.get();

        if (object == null) {
            owner.zzn(eventName, this);
            return;
        }

        delegate.zza(object, params);
    }
}
