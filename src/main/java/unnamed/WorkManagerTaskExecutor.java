package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The executors background work runs on: tasks in order on a serial executor (also reached as
 * executor, and as dispatcher from coroutines), and the main thread.
 */
public final class WorkManagerTaskExecutor implements androidx.work.impl.utils.taskexecutor.TaskExecutor, BackgroundTaskExecutor {
    public final SerialTaskExecutor serialExecutor;
    public final SerialTaskExecutor executor;
    public final CoroutineContext dispatcher;
    public final Executor mainThreadExecutor;

    public WorkManagerTaskExecutor(Executor backgroundExecutor) {
        this.serialExecutor = new SerialTaskExecutor(backgroundExecutor);
        this.executor = this.serialExecutor;
        this.dispatcher = ExecutorsKt.from(this.serialExecutor);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.mainThreadExecutor = mainHandler::post;
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public SerialTaskExecutor getSerialTaskExecutor() {
        return serialExecutor;
    }
}
