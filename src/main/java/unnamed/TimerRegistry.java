package unnamed;

import java.util.HashMap;

/**
 * The timers pending per key, and the handler each runs, guarded by lock.
 */
public final class TimerRegistry {
    public final Object lock = new Object();
    public final HashMap timers = new HashMap();
    public final HashMap listeners = new HashMap();
}
