package unnamed;

/**
 * Handle to an item whose changes are reported.
 */
public interface ItemHandle {
}
