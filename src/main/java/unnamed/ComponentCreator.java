package unnamed;

/**
 * The ComponentCreator contract that CodecHelper calls: only those members.
 */
public interface ComponentCreator {
}
