package unnamed;

/**
 * A small stateless helper several classes share by kind: an emoji edit helper (13), the empty
 * pool (17), a loader factory's delegate (9), the cached page lists (28), a scan callback (29), a
 * default factory (23), an artwork loader (26).
 */
public final class ConfigHelper implements RequestFactory, MediaScanListener {
    public final int kind;

    public ConfigHelper(int kind) {
        this.kind = kind;
    }

    /** Kind 29 (the scan after a playlist members insert) only asks for the scan and waits for no path. */
    @Override
    public void onError(String path) {
    }

    @Override
    public void onCancel() {
    }
}
