package unnamed;

/**
 * Something that reports back to an activity it holds, such as MainActivityHolder.
 */
public interface ActivityCallback {
}
