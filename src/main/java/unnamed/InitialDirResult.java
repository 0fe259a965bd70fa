package unnamed;

/**
 * The folder the folder browser opens at.
 */
public final class InitialDirResult {
    public final String path;

    public InitialDirResult(String path) {
        this.path = path;
    }
}
