package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One config of the remote config (fetched, activated or defaults): its values by key and the task
 * that last loaded them.
 */
public final class ConfigCache {
    /** The values by key. */
    public final Map<String, String> storage = new ConcurrentHashMap<>();

    /** The last load; null until the first get. */
    public Task cachedTask;

    /** The load of this config, done at once since the values are held in memory. */
    public synchronized Task get() {
        if (cachedTask == null) {
            cachedTask = Tasks.forResult(null);
        }
        return cachedTask;
    }
}
