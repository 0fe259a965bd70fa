package unnamed;

/**
 * An update posted to run later.
 */
public interface PendingUpdate {
    void apply();
}
