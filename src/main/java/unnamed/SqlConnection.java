package unnamed;

/**
 * The SqlConnection contract that TaggedWrapper calls: only those members.
 */
public interface SqlConnection {
}
