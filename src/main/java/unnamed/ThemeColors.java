package unnamed;

/**
 * The colours of an app theme preset: primary and secondary text, accent, background, card and
 * scrim. The screens read each colour under several names (the card colour is also the surface,
 * the secondary colour and background, the toolbar and what the primary colour sits on, the accent
 * also the primary colour, the primary button and a checked box, the background also the main, base
 * and primary background colour, the text colours also the on-surface colours, the secondary text
 * also the muted colour and an unchecked box), so each is kept under every one of them.
 */
public final class ThemeColors {
    public final int textPrimary;
    public final int textSecondary;
    public final int accent;
    public final int background;
    public final int card;
    public final int scrim;

    public final int textColor;
    public final int primaryText;
    public final int primaryTextColor;
    public final int onSurface;
    public final int secondaryText;
    public final int secondaryTextColor;
    public final int onSurfaceVariant;
    public final int secondaryColor;
    public final int accentColor;
    public final int primary;
    public final int primaryColor;
    public final int backgroundColor;
    public final int mainColor;
    public final int baseColor;
    public final int cardColor;
    public final int surface;
    public final int surfaceColor;
    public final int onPrimary;
    public final int secondary;
    public final int contentScrimColor;
    public final int primaryBackground;
    public final int secondaryBackground;
    public final int toolbarColor;
    public final int buttonPrimaryBg;
    public final int checkedColor;
    public final int uncheckedColor;
    public final int muted;

    public ThemeColors(int textPrimary, int textSecondary, int accent, int background, int card, int scrim) {
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.accent = accent;
        this.background = background;
        this.card = card;
        this.scrim = scrim;
        this.textColor = textPrimary;
        this.primaryText = textPrimary;
        this.primaryTextColor = textPrimary;
        this.onSurface = textPrimary;
        this.secondaryText = textSecondary;
        this.secondaryTextColor = textSecondary;
        this.onSurfaceVariant = textSecondary;
        this.secondaryColor = textSecondary;
        this.accentColor = accent;
        this.primary = accent;
        this.primaryColor = accent;
        this.backgroundColor = background;
        this.mainColor = background;
        this.baseColor = background;
        this.cardColor = card;
        this.surface = card;
        this.surfaceColor = card;
        this.onPrimary = card;
        this.secondary = card;
        this.contentScrimColor = scrim;
        this.primaryBackground = background;
        this.secondaryBackground = card;
        this.toolbarColor = card;
        this.buttonPrimaryBg = accent;
        this.checkedColor = accent;
        this.uncheckedColor = textSecondary;
        this.muted = textSecondary;
    }
}
