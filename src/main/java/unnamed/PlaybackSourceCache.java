/*
 * Process-wide cache of which playback source to resume, always normalised to "radio", "podcast"
 * or "local". Reads return the cached value at once. The first read triggers a load from
 * SharedPreferences, queued on a single-thread executor when called on the main looper and run
 * inline otherwise. A write updates the cache immediately, then queues a ScheduledTask2 on the
 * same executor, which runs tasks in submission order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlaybackSourceCache {

    /**
     * Claimed by whichever caller first succeeds with compareAndSet, so at most one load is ever
     * started.
     */
    public static final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * True once a value is known, either from prefs or from setSource. After that, getSource skips
     * all loading.
     */
    public static final AtomicBoolean sourceSet = new AtomicBoolean(false);
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static volatile String currentSource = "local";

    public static String getSource(Context context) {
        if (sourceSet.get())
            return currentSource;

        // On the main thread the load is only queued, so this call returns whatever is cached at
        // that moment, initially "local".
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (loadStarted.compareAndSet(false, true)) {
                Context appContext = context.getApplicationContext();
                BackgroundTask task = new BackgroundTask(appContext, 7);
                // A rejected task is ignored, and loadStarted stays true, so later calls do not
                // queue another load.
                try {
                    executor.execute(task);
                } catch (RejectedExecutionException ignored) {
                }
            }
        } else {
            if (loadStarted.compareAndSet(false, true))
                loadSourceFromPrefs(context);
        }

        return currentSource;
    }

    public static void loadSourceFromPrefs(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            SharedPreferences sp = appContext.getSharedPreferences("playback_resume_source", Context.MODE_PRIVATE);
            String stored = sp.getString("source", "local");
            // The lock plus the sourceSet check stop a stored value from overwriting one that
            // setSource has already written.
            synchronized (PlaybackSourceCache.class) {
                if (!sourceSet.get())
                    currentSource = "radio".equals(stored) ? "radio" : ("podcast".equals(stored) ? "podcast" : "local");
            }
        } finally {
            // Done in finally, so even a failed prefs read marks the source as set and stops any
            // further load attempts.
            sourceSet.set(true);
        }
    }

    public static void setSource(Context context, String source) {
        // Any value other than "radio" or "podcast", null included, is stored as "local".
        String normalized = "radio".equals(source) ? "radio" : ("podcast".equals(source) ? "podcast" : "local");
        synchronized (PlaybackSourceCache.class) {
            currentSource = normalized;
            sourceSet.set(true);
        }
        // Marks the load as started so that a later getSource never runs a load that could replace
        // the new value.
        loadStarted.set(true);

        Context appContext = context.getApplicationContext();
        ScheduledTask2 writeTask = new ScheduledTask2(3, System.currentTimeMillis(), appContext, normalized);
        try {
            executor.execute(writeTask);
        } catch (RejectedExecutionException ignored) {
        }
    }
}
