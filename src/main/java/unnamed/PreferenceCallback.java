package unnamed;

import androidx.preference.Preference;

/**
 * A preference's click listener: SettingsListenerAdapter answers onPreferenceClick.
 */
public interface PreferenceCallback extends Preference.OnPreferenceClickListener {
}
