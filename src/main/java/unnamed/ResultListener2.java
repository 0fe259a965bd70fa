package unnamed;

/**
 * Receives the theme refreshes that ThemeManager broadcasts.
 */
public interface ResultListener2 {
    void onEvent(PlaybackEvent event);
}
