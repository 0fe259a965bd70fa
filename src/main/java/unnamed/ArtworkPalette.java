package unnamed;

/**
 * Colours ImageStore takes from an artwork bitmap for the player: the three stops of the backdrop
 * gradient from top to bottom, the dominant colour, and an accent, background and card colour.
 */
public final class ArtworkPalette {
    public final int primaryColor;
    public final int secondaryColor;
    public final int tertiaryColor;
    public final int dominantColor;
    public final int accent;
    public final int background;
    public final int card;

    public ArtworkPalette(int primaryColor, int secondaryColor, int tertiaryColor, int dominantColor, int accent,
            int background, int card) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.dominantColor = dominantColor;
        this.accent = accent;
        this.background = background;
        this.card = card;
    }
}
