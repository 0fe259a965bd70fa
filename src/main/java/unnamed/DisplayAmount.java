package unnamed;

/**
 * An amount that shows as text, such as a price or a duration.
 */
public interface DisplayAmount {
    String toDisplayString();
}
