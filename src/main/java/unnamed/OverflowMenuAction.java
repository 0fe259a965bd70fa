package unnamed;

/**
 * The action of an item chosen from the now-playing overflow menu.
 */
public final class OverflowMenuAction {
}
