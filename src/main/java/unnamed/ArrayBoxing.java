package unnamed;

/**
 * Items turned into an array form by an ItemFactory.
 */
public interface ArrayBoxing {
}
