package unnamed;

/**
 * The OverlayHelper contract that OverlayDismissRunnable calls: only those members.
 */
public interface OverlayHelper {
}
