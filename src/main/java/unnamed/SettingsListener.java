package unnamed;

/**
 * Told when the app's settings change.
 */
public interface SettingsListener {
    void onSettingsChanged();
}
