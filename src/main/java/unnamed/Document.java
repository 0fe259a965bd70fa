package unnamed;

/**
 * The Document contract that CollectionReference and DocumentChange call: only those members.
 */
public interface Document {
}
