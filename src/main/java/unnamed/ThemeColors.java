package unnamed;

/**
 * The colours of an app theme preset: primary and secondary text, accent, background, card and
 * scrim.
 */
public final class ThemeColors {
    public final int textPrimary;
    public final int textSecondary;
    public final int accent;
    public final int background;
    public final int card;
    public final int scrim;

    public ThemeColors(int textPrimary, int textSecondary, int accent, int background, int card, int scrim) {
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.accent = accent;
        this.background = background;
        this.card = card;
        this.scrim = scrim;
    }
}
