package unnamed;

/**
 * The ObjectConverter contract that SessionConfigSerializer calls: only those members.
 */
public interface ObjectConverter {
}
