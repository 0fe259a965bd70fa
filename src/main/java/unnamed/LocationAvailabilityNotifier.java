/*
 * Holds one LocationAvailability value and, when ListenerHolder notifies, passes it to the held
 * LocationCallback.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability locationAvailability;

    public LocationAvailabilityNotifier(LocationAvailability locationAvailability) {
        this.locationAvailability = locationAvailability;
    }

    /**
     * The held listener must be a LocationCallback, or the cast throws ClassCastException.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationAvailability(this.locationAvailability);
    }

    /**
     * A failed notification is ignored, since there is nothing to undo.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
