package unnamed;

/**
 * The options a UriTemplate is parsed with.
 */
public interface UriOptions {
}
