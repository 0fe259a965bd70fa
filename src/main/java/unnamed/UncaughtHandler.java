package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Crash handler of the Firestore worker thread: a throwable that escapes the worker is rethrown on
 * the main thread (TaskDispatcher kind 3), so the process fails instead of the worker dying quietly.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final FirestoreExecutor executor;

    public UncaughtHandler(FirestoreExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        panic(throwable);
    }

    public static void panic(Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(3, throwable));
    }
}
