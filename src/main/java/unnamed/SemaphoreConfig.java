package unnamed;

/**
 * Shared markers and limits for a semaphore. The two integers are read through the named
 * kotlinx.coroutines system properties.
 */
public abstract class SemaphoreConfig {
   public static final int maxSpinCycles = AppUtils4.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
   public static final PopupHolder2 permit = new PopupHolder2("PERMIT", 2, false);
   public static final PopupHolder2 taken = new PopupHolder2("TAKEN", 2, false);
   public static final PopupHolder2 broken = new PopupHolder2("BROKEN", 2, false);
   public static final PopupHolder2 cancelled = new PopupHolder2("CANCELLED", 2, false);
   public static final int segmentSize = AppUtils4.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
