package unnamed;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * Work-runtime copy: the running work manager that MusicUtils.createWorkRuntime builds, with its
 * database, task executor, schedulers, processor and constraint trackers.
 */
public final class WorkRuntime {
    private static WorkRuntime instance;

    public final Context context;
    public final Configuration settings;
    public final Object executor;
    public final WorkDatabase database;
    public final List schedulers;
    public final Object processor;
    public final Object trackers;

    public WorkRuntime(Context context, Configuration settings, Object executor, WorkDatabase database, List schedulers, Object processor, Object trackers) {
        this.context = context;
        this.settings = settings;
        this.executor = executor;
        this.database = database;
        this.schedulers = schedulers;
        this.processor = processor;
        this.trackers = trackers;
    }

    /** The one runtime of the process, built on first use with the default configuration. */
    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = MusicUtils.createWorkRuntime(context.getApplicationContext(), new Configuration.Builder().build());
        }
        return instance;
    }
}
