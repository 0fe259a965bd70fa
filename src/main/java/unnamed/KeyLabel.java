package unnamed;

/**
 * One sort option of the episode list: its stored key and its label.
 */
public final class KeyLabel {
    public final String key;
    public final Object label;

    public KeyLabel(String key, Object label) {
        this.key = key;
        this.label = label;
    }
}
