package unnamed;

/**
 * Receives the theme refreshes that ThemeManager broadcasts.
 */
public interface ThemeRefreshListener {
    void onEvent(PlaybackEvent event);
}
