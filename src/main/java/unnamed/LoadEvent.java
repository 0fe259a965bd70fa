package unnamed;

/**
 * An event of a paged load.
 */
public abstract class LoadEvent {
}
