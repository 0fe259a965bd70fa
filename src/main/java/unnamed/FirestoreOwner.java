package unnamed;

/**
 * The FirestoreOwner contract that FirestoreExecutor calls: only those members.
 */
public interface FirestoreOwner {
}
