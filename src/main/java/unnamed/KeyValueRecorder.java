package unnamed;

import android.content.Context;

/**
 * The values of KeyValueRecorder that TaskRunnable4 reads.
 */
public class KeyValueRecorder {
    public Context context;

    public Object metadata;
}
