package unnamed;

/**
 * The TokenStateListener contract that TokenTaskListener calls: only those members.
 */
public interface TokenStateListener {
    boolean onException(Exception p0);

    boolean onStateReached(InstallationEntry p0);
}
