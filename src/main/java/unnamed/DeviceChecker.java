package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Checks of the device and region that decide whether ads and the free tier's limits apply.
 */
public final class DeviceChecker {
    /** The device's country (upper case) that billing last found unavailable in, or null. */
    public static String countryCode;

    private DeviceChecker() {
    }

    /** Premium follows the app's own upgrade state. */
    public static boolean isPremium(Context context) {
        return ShuttleUtils.isUpgraded();
    }

    /** No ads for premium users and on devices where ads must not run. */
    public static boolean isAdFree(Context context) {
        return isPremium(context) || isRestrictedDevice(context);
    }

    /** A device under automated testing (test harness or monkey), where no ad may be requested. */
    public static boolean isRestrictedDevice(Context context) {
        return ActivityManager.isRunningInTestHarness() || ActivityManager.isUserAMonkey();
    }

    /**
     * Whether ads are switched off for the device's region. No region list ships with the app, so
     * no region is suppressed.
     */
    public static boolean isRegionalAdsSuppressed(Context context) {
        return false;
    }
}
