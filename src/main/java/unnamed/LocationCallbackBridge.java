/*
 * Adapts the Play services location callbacks of zzaz to a ListenerHolder. Each LocationResult or
 * LocationAvailability that arrives is wrapped in its own notifier object and passed to
 * notifyListener, which delivers it to the held listener. clearListener lets the owner drop that
 * listener.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzaz;

public final class LocationCallbackBridge extends zzaz {
    public final ListenerHolder listenerHolder;

    public LocationCallbackBridge(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Synchronized on this bridge, so two clears never run at once on the same instance.
     */
    public final synchronized void clearListener() {
        this.listenerHolder.clear();
    }

    @Override // com.google.android.gms.location.zzaz
    public final void zzd(LocationResult locationResult) {
        this.listenerHolder.notifyListener(new LocationResultNotifier(locationResult));
    }

    @Override // com.google.android.gms.location.zzaz
    public final void zze(LocationAvailability locationAvailability) {
        this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(locationAvailability));
    }
}
