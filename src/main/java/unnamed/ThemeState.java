package unnamed;

/**
 * The app's theme as loaded from the settings: the theme flags and the resolved colours. The
 * screens read the flags also as theme, flags and appState, and the colours also as colors, so
 * each is kept under those names too.
 */
public final class ThemeState {
    public final AppThemeState themeState;
    public final ColorScheme colorScheme;
    public final AppThemeState theme;
    public final AppThemeState flags;
    public final AppThemeState appState;
    public final ColorScheme colors;

    public ThemeState(AppThemeState themeState, ColorScheme colorScheme) {
        this.themeState = themeState;
        this.colorScheme = colorScheme;
        this.theme = themeState;
        this.flags = themeState;
        this.appState = themeState;
        this.colors = colorScheme;
    }
}
