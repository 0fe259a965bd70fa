package unnamed;

/**
 * The shared default instance of a map-backed holder; kind tells which holder it stands for.
 */
public final class SharedDefaults {
    public final int kind;

    public SharedDefaults(int kind) {
        this.kind = kind;
    }
}
