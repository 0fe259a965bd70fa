package unnamed;

/**
 * The AppOptions contract that AppUtils and ClientRegistry call: only those members.
 */
public interface AppOptions {
}
