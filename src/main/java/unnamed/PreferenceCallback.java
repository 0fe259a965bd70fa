package unnamed;

/**
 * The PreferenceCallback contract that SettingsListenerAdapter calls: only those members.
 */
public interface PreferenceCallback {
}
