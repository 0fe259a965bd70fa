package unnamed;

/**
 * The SheetViewCallback contract that SeekTableResult calls: only those members.
 */
public interface SheetViewCallback {
}
