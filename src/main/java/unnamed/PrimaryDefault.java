package unnamed;

/**
 * Marks the primary default colour of a styled view.
 */
public final class PrimaryDefault {
}
