package unnamed;

/**
 * The app's theme as loaded from the settings: the theme flags and the resolved colours.
 */
public final class ThemeState {
    public final AppThemeState themeState;
    public final ColorScheme colorScheme;

    public ThemeState(AppThemeState themeState, ColorScheme colorScheme) {
        this.themeState = themeState;
        this.colorScheme = colorScheme;
    }
}
