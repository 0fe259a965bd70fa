package unnamed;

/**
 * The theme's screen background: its colour, the second colour of a two-colour gradient, and
 * whether that gradient is used.
 */
public final class BackgroundState {
    public final int background;
    public final int backgroundSecondary;
    public final boolean useSecondaryBackground;

    public BackgroundState(int background, int backgroundSecondary, boolean useSecondaryBackground) {
        this.background = background;
        this.backgroundSecondary = backgroundSecondary;
        this.useSecondaryBackground = useSecondaryBackground;
    }
}
