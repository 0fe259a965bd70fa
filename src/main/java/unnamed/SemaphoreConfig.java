/*
 * Holds tuning values and named marker objects for a segment-based semaphore. maxSpinCycles and
 * segmentSize are read through AppUtils4.getIntProperty under kotlinx.coroutines.semaphore
 * property names.
 */
package unnamed;

public abstract class SemaphoreConfig {
   public static final int maxSpinCycles = AppUtils4.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
   public static final NamedMarker permit = new NamedMarker("PERMIT", 2, false);
   public static final NamedMarker taken = new NamedMarker("TAKEN", 2, false);
   public static final NamedMarker broken = new NamedMarker("BROKEN", 2, false);
   public static final NamedMarker cancelled = new NamedMarker("CANCELLED", 2, false);
   public static final int segmentSize = AppUtils4.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
