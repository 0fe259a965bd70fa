/*
 * Holds one boolean in a volatile field so a write on one thread is seen by reads on others.
 */
package unnamed;

public final class VolatileFlag {
    public volatile boolean flag;
}
