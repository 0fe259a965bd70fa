package unnamed;

/**
 * Marks the secondary default colour of a styled view.
 */
public final class SecondaryDefault {
}
