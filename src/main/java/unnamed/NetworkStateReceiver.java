/*
 * Tracks connectivity through the CONNECTIVITY_CHANGE broadcast, and createConnectivityFilter
 * supplies the filter for it. Each matching intent re-reads the active network from the
 * ConnectivityManager and publishes it through setState; readNetworkState returns the same
 * snapshot on demand.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class NetworkStateReceiver extends BroadcastStateTracker {

   public final ConnectivityManager connectivityManager;

   public NetworkStateReceiver(Context context, WorkManagerTaskExecutor scope) {
      super(context, scope);
      Object service = appContext.getSystemService("connectivity");
      // getClass() throws NullPointerException if the service lookup returned null, before the
      // cast.
      service.getClass();
      this.connectivityManager = (ConnectivityManager) service;
   }

   @Override
   public final Object readNetworkState() {
      return NetworkStateUtils.getActiveNetworkState(this.connectivityManager);
   }

   @Override
   public final IntentFilter createConnectivityFilter() {
      return new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
   }

   @Override
   public final void onConnectivityChanged(Intent intent) {
      // Intents with any other action are ignored and leave the state unchanged.
      if (PlaybackUtils.objectsEqual(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
         androidx.work.Logger logger = androidx.work.Logger.get();
         int tag = NetworkStateUtils.logTag;
         logger.getClass();
         setState(NetworkStateUtils.getActiveNetworkState(this.connectivityManager));
      }
   }
}
