package unnamed;

/**
 * The theme colours last worked out for the screens; BaseActivity drops them before the theme
 * settings are read again.
 */
public final class ThemeColorCache {
    public static volatile ThemeColors cached;

    private ThemeColorCache() {
    }
}
