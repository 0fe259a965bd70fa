package unnamed;

/**
 * Gives the crash reporter's current settings.
 */
public interface SettingsProvider {
    SettingsSnapshot getSettings();
}
