/*
 * Mutable public holder of a counter and three boolean flags.
 */
package unnamed;

public final class Flags {
    public int count;
    public boolean enabled;
    public boolean paused;
    public boolean ready;

    public Flags() {
        super();
    }
}
