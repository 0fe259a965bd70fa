package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a task on a background thread and hands its result, or the error it threw, to a callback
 * on the main thread.
 */
public final class AsyncTaskRunner {
    private static final AtomicInteger threadCount = new AtomicInteger();
    private static final ExecutorService executor = Executors.newCachedThreadPool(
            runnable -> new Thread(runnable, "async-task-" + threadCount.incrementAndGet()));
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AsyncTaskRunner() {
    }

    public static void execute(Callable task, Consumer2 onSuccess, Consumer2 onError) {
        executor.execute(() -> {
            try {
                Object result = task.call();
                mainHandler.post(() -> onSuccess.accept(result));
            } catch (Throwable error) {
                mainHandler.post(() -> onError.accept(error));
            }
        });
    }

    public static void run(Callable task, Consumer2 onSuccess, Consumer2 onError) {
        execute(task, onSuccess, onError);
    }
}
