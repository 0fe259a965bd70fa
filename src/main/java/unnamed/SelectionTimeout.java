package unnamed;

/**
 * The selection with this key waited timeoutMs without loading.
 */
public final class SelectionTimeout {
    public final String key;
    public final long timeoutMs;

    public SelectionTimeout(String key, long timeoutMs) {
        this.key = key;
        this.timeoutMs = timeoutMs;
    }
}
