package unnamed;

/**
 * The PreferenceListener contract that SettingsListenerAdapter calls: only those members.
 */
public interface PreferenceListener {
}
