package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Reads the device's network state for background work constraints.
 */
public final class NetworkStateUtils {
    /** The tag network state changes are logged under. */
    public static final int logTag = 0;

    private NetworkStateUtils() {
    }

    /**
     * Whether the active network is connected, validated (API 23 and up), metered and not
     * roaming.
     */
    @SuppressWarnings("deprecation")
    public static NetworkState getActiveNetworkState(ConnectivityManager manager) {
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            info = null;
        }
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Network network = manager.getActiveNetwork();
                NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
                validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } catch (SecurityException e) {
                validated = false;
            }
        }
        boolean metered = manager.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }
}
