/*
 * Queues ConnectivityTask work on AsyncTask's shared serial executor. isEnabled submits a task
 * built with 0 and toggle submits one built with 1, so the tasks run one at a time, in submission
 * order, off the calling thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;

import java.util.concurrent.Executor;

public final class BackgroundTaskRunner implements Toggleable {

    public static final Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;
    public final BroadcastReceiverAdapter handler = new BroadcastReceiverAdapter(8, this);
    public final Context context;
    public final DiskCacheHolder cache;
    public final ConnectivityListener listener;
    public volatile boolean loading;
    public volatile boolean stopped;

    public BackgroundTaskRunner(Context context, DiskCacheHolder cache, ConnectivityListener listener) {
        super();
        // Keeps only the application context, so a passed Activity is not held by this runner.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.cache = cache;
        this.listener = listener;
    }

    @Override
    public boolean isEnabled() {
        Executor executor = serialExecutor;
        ConnectivityTask task = new ConnectivityTask(this, 0);
        executor.execute(task);
        // Always returns true right after queuing, before the task has run.
        return true;
    }

    @Override
    public void toggle() {
        Executor executor = serialExecutor;
        ConnectivityTask task = new ConnectivityTask(this, 1);
        executor.execute(task);
    }
}
