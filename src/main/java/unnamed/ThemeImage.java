package unnamed;

/**
 * A bundled background image (a raw resource) that a theme can be built on. Premium images are
 * locked for free users.
 */
public final class ThemeImage {
    public final String id;
    public final int rawResId;
    public final boolean premium;

    public ThemeImage(String id, int rawResId, boolean premium) {
        this.id = id;
        this.rawResId = rawResId;
        this.premium = premium;
    }
}
