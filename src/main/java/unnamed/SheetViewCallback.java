package unnamed;

/**
 * The SheetViewCallback contract that SeekTableResult calls: only those members.
 */
public interface SheetViewCallback {
    boolean onSheetAttached(android.view.View view);
}
