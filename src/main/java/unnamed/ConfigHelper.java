package unnamed;

/**
 * A small stateless helper several classes share by kind: an emoji edit helper (13), the empty
 * pool (17), a loader factory's delegate (9), the cached page lists (28), a scan callback (29), a
 * default factory (23), an artwork loader (26).
 */
public final class ConfigHelper implements RequestFactory {
    public final int kind;

    public ConfigHelper(int kind) {
        this.kind = kind;
    }
}
