package unnamed;

/**
 * Marks a list that keeps the List contract for equality and hashing.
 */
public interface ListContract {
}
