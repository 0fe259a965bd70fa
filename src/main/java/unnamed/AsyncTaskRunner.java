package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Runs work off the main thread: a task's result or failure is handed to its callbacks on the
 * main thread; scope runs the app's background coroutines.
 */
public final class AsyncTaskRunner {
    /** Background coroutines of the app; one failing job leaves the others running. */
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AsyncTaskRunner() {
    }

    /**
     * Calls task on a background thread, then onSuccess with its result, or onError with what it
     * threw, on the main thread.
     */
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
}
