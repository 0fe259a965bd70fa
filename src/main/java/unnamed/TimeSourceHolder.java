package unnamed;

/**
 * Holds the time source shared by the app's helpers.
 */
public final class TimeSourceHolder {
}
