package unnamed;

/**
 * Root of the chain of static-helper holders; declares nothing.
 */
public abstract class RequestCore {
}
