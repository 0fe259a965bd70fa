/*
 * Once, at class load, calls prepare and builds a RouteDiscoveryPreference without active
 * scanning.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

public final class RouteDiscoveryInitializer {
    static {
        WindowInsetsAnimationFactory.prepare();
        BundleList empty = BundleList.EMPTY;
        new RouteDiscoveryPreference.Builder(empty, false).build();
    }
}
