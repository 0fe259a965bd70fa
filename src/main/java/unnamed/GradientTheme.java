package unnamed;

/**
 * A two-colour background gradient that the theme studio offers, stored by id in settings.
 */
public final class GradientTheme {
    public final String id;
    public final int startColor;
    public final int endColor;

    public GradientTheme(String id, int startColor, int endColor) {
        this.id = id;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
