package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application's start-up work off the main thread: one background executor, the application
 * context that work reads, and the preference files it has opened, by name.
 */
public final class BackgroundServices {
    /** Preference files opened by the start-up task, by file name. */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    /** Set by the application before it queues the start-up task. */
    public static volatile Context appContext;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundServices() {
    }
}
