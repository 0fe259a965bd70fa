package unnamed;

import androidx.preference.Preference;

/**
 * A preference's change listener: SettingsListenerAdapter answers onPreferenceChange.
 */
public interface PreferenceListener extends Preference.OnPreferenceChangeListener {
}
