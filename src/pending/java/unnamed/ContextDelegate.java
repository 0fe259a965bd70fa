package unnamed;

/**
 * What a context holder or context element carries; they only keep it.
 */
public interface ContextDelegate {
}
