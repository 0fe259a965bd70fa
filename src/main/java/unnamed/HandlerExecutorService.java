/*
 * Routes androidx architecture-component work to two places: disk I/O tasks go to a fixed pool of
 * four threads, and main-thread tasks go to a Handler on the main Looper that is built on first
 * post. createHandler prefers an asynchronous Handler. On API 28 and up it uses the compat helper,
 * and below that the hidden constructor, found by reflection.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutorService extends TaskExecutor {
    public final ExecutorService executor;
    /**
     * Volatile so that a thread which reads a non-null handler outside the lock also sees it fully
     * constructed.
     */
    public volatile Handler handler;
    public final Object lock = new Object();

    public HandlerExecutorService() {
        this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory2(0));
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.executor.execute(runnable);
    }

    /**
     * The main thread handler is made on first use, once, under the lock.
     */
    @Override
    public void postToMainThread(Runnable runnable) {
        if (this.handler == null) {
            synchronized (this.lock) {
                if (this.handler == null) {
                    this.handler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.handler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Handler createHandler(final Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return CompatApi.createAsyncHandler(looper);
        }
        try {
            // Hidden async constructor on older platform versions.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        }
        catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Any reflection failure, including the constructor itself throwing, falls back to an
            // ordinary synchronous Handler on the same looper.
            return new Handler(looper);
        }
        catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
