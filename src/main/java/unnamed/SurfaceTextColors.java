package unnamed;

/**
 * The text colours ThemeManager picks for a surface: the primary and the secondary text colour.
 */
public final class SurfaceTextColors {
    public final int primary;
    public final int secondary;

    public SurfaceTextColors(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
