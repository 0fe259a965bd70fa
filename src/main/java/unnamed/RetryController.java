package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Retries the current station after a stream failure. retrySignal is the retry itself, posted with
 * a delay by the error handler; only one retry waits at a time.
 */
public final class RetryController {
    public final RetryState retryState;
    public final CancellationFlag streamErrorState;
    public final Function0 queueIndex;
    public final Function0 queueSize;
    public final Function0 currentStation;
    public final Function2 scheduler;
    public final Function1 prepare;
    public final JobSlot retryJobSlot;
    /** Starts the current station again, unless the stream was given up on meanwhile. */
    public final Runnable retrySignal = this::retryNow;

    public RetryController(CoroutineScope scope, RetryState retryState, CancellationFlag streamErrorState, Function0 queueIndex,
            Function0 queueSize, Function0 currentStation, Function2 scheduler, Function1 prepare) {
        this.retryState = retryState;
        this.streamErrorState = streamErrorState;
        this.queueIndex = queueIndex;
        this.queueSize = queueSize;
        this.currentStation = currentStation;
        this.scheduler = scheduler;
        this.prepare = prepare;
        this.retryJobSlot = new JobSlot(scope);
    }

    public final void retryNow() {
        if (this.streamErrorState.cancelled) {
            return;
        }
        int index = ((Number) this.queueIndex.invoke()).intValue();
        int size = ((Number) this.queueSize.invoke()).intValue();
        Station station = (Station) this.currentStation.invoke();
        if (station == null || index < 0 || index >= size) {
            return;
        }
        this.prepare.invoke(station);
    }

    /** Runs the retry after delayMs, replacing any retry still waiting. */
    public final void schedule(long delayMs) {
        this.scheduler.invoke(delayMs, this.retrySignal);
    }

    public final void cancelPendingRetries() {
        this.retryJobSlot.cancel();
    }

    /** Starts the current station from scratch, with no retry pending. */
    public final void startFresh() {
        cancelPendingRetries();
        this.streamErrorState.cancelled = false;
        retryNow();
    }

    /** Forgets every retry count and cancels a waiting retry. */
    public final void resetRetry() {
        cancelPendingRetries();
        this.retryState.legacyRetryCount = 0;
        this.retryState.attempts = 0;
        synchronized (this.retryState) {
            this.retryState.stationRetryCounts.clear();
        }
    }

    public final void clear() {
        resetRetry();
    }

    public final void cancel() {
        cancelPendingRetries();
    }
}
