/*
 * Lets a value report its time in milliseconds through getTimeMillis.
 */
package unnamed;

public interface Timestamped {
    long getTimeMillis();
}
