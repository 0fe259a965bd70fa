package unnamed;

/**
 * The message the empty browse list shows: a string resource, a resource with one argument, or a
 * literal text.
 */
public abstract class EmptyMessageSpec {
}
