package unnamed;

/**
 * Colours taken from an artwork bitmap: a light and a dark colour for the two ends of a gradient,
 * a background (surface) colour and an accent.
 */
public final class PaletteColors {
    public final int primaryColor;
    public final int secondaryColor;
    public final int backgroundColor;
    public final int accentColor;

    public PaletteColors(int primaryColor, int secondaryColor, int backgroundColor, int accentColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
    }
}
