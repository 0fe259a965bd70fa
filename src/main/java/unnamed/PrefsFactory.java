package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default preferences, the file the settings screens write.
 */
public final class PrefsFactory {
    private PrefsFactory() {
    }

    public static SharedPreferences create(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The default preferences' file name, as PreferenceManager names it. */
    public static String getDefaultPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
