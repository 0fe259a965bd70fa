package unnamed;

/**
 * The DataSerializer contract that SessionConfigSerializer calls: only those members.
 */
public interface DataSerializer {
}
