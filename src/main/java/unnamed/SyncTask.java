package unnamed;

/**
 * The SyncTask contract that ConnectivityReceiver calls: only those members.
 */
public interface SyncTask {
}
