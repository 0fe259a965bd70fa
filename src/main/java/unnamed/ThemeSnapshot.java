package unnamed;

/**
 * The theme the local browse screen is drawn in, with the artwork revision the rows were built
 * for.
 */
public final class ThemeSnapshot {
    public final long collectionId;
    public final ThemeState themeState;

    public ThemeSnapshot(long collectionId, ThemeState themeState) {
        this.collectionId = collectionId;
        this.themeState = themeState;
    }
}
