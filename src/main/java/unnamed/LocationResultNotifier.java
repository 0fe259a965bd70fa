/*
 * Passes the stored LocationResult to the LocationCallback that the Play services ListenerHolder
 * hands it; a failed notification is ignored without retry.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
  public final LocationResult result;

  public LocationResultNotifier(LocationResult result) {
    this.result = result;
  }

  @Override
  public final void notifyListener(Object obj) {
    ((LocationCallback) obj).onLocationResult(result);
  }

  @Override
  public final void onNotifyListenerFailed() {
  }
}
