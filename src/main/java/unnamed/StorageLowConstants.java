/*
 * Holds the constant STATE_NOT_LOW, which is 0. Loading the class also calls WorkManager's
 * Logger.tagWithPrefix with "StorageNotLowTracker" and discards the result.
 */
package unnamed;

public abstract class StorageLowConstants {

    public static final int STATE_NOT_LOW;

    static {
        STATE_NOT_LOW = 0;
        androidx.work.Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
