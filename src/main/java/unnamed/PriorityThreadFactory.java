package unnamed;

import android.os.StrictMode;

/**
 * The values of PriorityThreadFactory that DispatchRunnable2 reads.
 */
public class PriorityThreadFactory {
    public int priority;

    public StrictMode.ThreadPolicy threadPolicy;
}
