package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine worker of the work runtime this app was built with: startWork runs doWork in a
 * coroutine on [job] (CoroutineTask kind 4), which completes [future] with the result or the
 * failure; a cancelled future cancels the job (TaskDispatcher kind 23).
 */
abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    @JvmField val job: CompletableJob = Job()
    @JvmField val future = ValueFuture()

    init {
        future.addListener(TaskDispatcher(23, this), backgroundExecutor)
    }

    open val coroutineContext: CoroutineContext = Dispatchers.Default

    abstract suspend fun doWork(): Result

    @Suppress("UNCHECKED_CAST")
    final override fun startWork(): ListenableFuture<Result> {
        CoroutineScope(coroutineContext + job).launch { CoroutineTask(this@CoroutineWorker, 4).invoke(this) }
        return future as ListenableFuture<Result>
    }

    final override fun onStopped() {
        future.cancel(false)
    }
}
