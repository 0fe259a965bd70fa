/*
 * Hands out the app's default shared preferences through several entry points, each ending in
 * getSharedPreferences and so in PreferenceManager's default file; getPreferencesName rebuilds
 * that file's name by hand, and inflateDefaults seeds the file from a preference XML.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default shared preferences, where the settings screens store their values.
 */
public final class PreferenceAccess {

    private PreferenceAccess() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Like the aliases below, this returns whatever getSharedPreferences returns, so all of them
     * share one file and one object.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences sharedPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences create(Context context) {
        return getSharedPreferences(context);
    }

    /**
     * The file name of the default preferences.
     */
    public static String getPreferencesName(Context context) {
        // Follows PreferenceManager's default naming: for package "p" this gives "p_preferences",
        // and it must keep matching the file getSharedPreferences opens.
        return context.getPackageName() + "_preferences";
    }

    /**
     * Writes the defaults a preference XML declares, once.
     */
    public static void inflateDefaults(int xmlResId, Context context) {
        // With readAgain false, the defaults are written only the first time, so later calls leave
        // values the user changed alone.
        PreferenceManager.setDefaultValues(context, xmlResId, false);
    }
}
