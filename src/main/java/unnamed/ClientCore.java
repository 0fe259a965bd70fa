package unnamed;

/**
 * The ClientCore contract that CollectionReference calls: only those members.
 */
public interface ClientCore {
}
