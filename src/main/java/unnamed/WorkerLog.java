package unnamed;

import android.util.Log;

/**
 * Lowest level the work runtime copy logs at (android.util.Log levels).
 */
public final class WorkerLog {
    public static int level = Log.INFO;

    private WorkerLog() {
    }
}
