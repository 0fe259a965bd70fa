package unnamed;

/**
 * Told when the now-playing overflow menu is dismissed.
 */
public final class OverflowMenuCallback {
}
