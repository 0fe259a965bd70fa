package unnamed;

/**
 * A list layout as stored in preferences: a list, or a grid of 2, 3 or 4 columns. The order
 * matches DisplayMode's (CommonUtils maps one to the other by ordinal).
 */
public enum PreferenceLayout {
    LIST("list"),
    GRID_2("grid_2"),
    GRID_3("grid_3"),
    GRID_4("grid_4");

    /** The stored form. */
    public final String value;

    PreferenceLayout(String value) {
        this.value = value;
    }
}
