package unnamed;

/**
 * The Callback1 contract that DataUtils calls: only those members.
 */
public interface Callback1 {
}
