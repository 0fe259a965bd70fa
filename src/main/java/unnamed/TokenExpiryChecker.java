package unnamed;

/**
 * The TokenExpiryChecker contract that TokenTaskListener calls: only those members.
 */
public interface TokenExpiryChecker {
    boolean isExpired(InstallationEntry p0);
}
