package unnamed;

/**
 * A clock in milliseconds.
 */
public interface Timestamped {
    long getTimeMillis();
}
