package unnamed;

/**
 * Colours taken from an artwork bitmap: a light and a dark colour for the two ends of a gradient,
 * a background (surface) colour and an accent, the first also read as primary, the background
 * as surface and the accent as accent.
 */
public final class PaletteColors {
    public final int primaryColor;
    public final int secondaryColor;
    public final int backgroundColor;
    public final int accentColor;
    public final int primary;
    public final int surface;
    public final int accent;

    public PaletteColors(int primaryColor, int secondaryColor, int backgroundColor, int accentColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.primary = primaryColor;
        this.surface = backgroundColor;
        this.accent = accentColor;
    }
}
