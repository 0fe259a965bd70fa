package unnamed;

/**
 * Source of time; DEFAULT is the system's elapsed-realtime clock.
 */
public final class Clock {
    public static final Clock DEFAULT = new Clock();

    private Clock() {
    }
}
