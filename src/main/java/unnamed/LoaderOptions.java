package unnamed;

/**
 * The options a lazy loader is run with; the holder makes one set when it is built.
 */
public final class LoaderOptions {
}
