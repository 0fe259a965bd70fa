package unnamed;

/**
 * The theme's colours as ARGB ints: primary and accent, the window background, the surface, the
 * two text colours and the sample colour of the skin.
 */
public final class ColorScheme {
    public final int primaryColor;
    public final int accentColor;
    public final int backgroundColor;
    public final int surfaceColor;
    public final int textPrimary;
    public final int textSecondary;
    public final int skinSampleColor;

    public ColorScheme(int primaryColor, int accentColor, int backgroundColor, int surfaceColor, int textPrimary, int textSecondary, int skinSampleColor) {
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.surfaceColor = surfaceColor;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.skinSampleColor = skinSampleColor;
    }
}
