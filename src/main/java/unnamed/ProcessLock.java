package unnamed;

/**
 * Cross-process lock taken on a lock file beside a database.
 */
public final class ProcessLock {
    /**
     * Name of the lock file, such as "queue.db.lck".
     */
    public String lockFileName;
}
