package unnamed;

import android.content.SharedPreferences;

/**
 * Holds the preferences that DispatchLambda kind 8 detaches a listener from.
 */
public final class vk1 {
    public SharedPreferences b;
}
