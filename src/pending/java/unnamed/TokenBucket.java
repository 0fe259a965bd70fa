/*
 * Tracks a level from 0 to 100 that rises while the bounded queue is full and falls while it is
 * not, one step per elapsed interval. The level changes only when currentLevel is called. The
 * constructor sizes the queue from the settings capacity and starts a single-thread executor on
 * it. enqueue sends requests through the sender with a warm-up marker.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TokenBucket {

    public final MediaHelper2 sender;
    public final TypedHolder logger;
    public final long startTimeMs;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final double capacity;
    public final double refillRate;
    public final long intervalMs;
    public int level;
    public long lastUpdateMs;

    public TokenBucket(MediaHelper2 sender, SettingsSnapshot timer, TypedHolder logger) {
        this.capacity = timer.capacity;
        this.refillRate = timer.refillRate;
        this.intervalMs = timer.intervalSeconds * 1000L;
        this.sender = sender;
        this.logger = logger;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // ArrayBlockingQueue rejects a capacity below 1, so a settings capacity under 1.0 makes
        // the constructor throw IllegalArgumentException.
        this.queueCapacity = (int) this.capacity;
        this.queue = new ArrayBlockingQueue(this.queueCapacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastUpdateMs = 0L;
    }


    public final int currentLevel() {
        if (this.lastUpdateMs == 0L) {
            this.lastUpdateMs = System.currentTimeMillis();
        }

        long elapsed = System.currentTimeMillis() - this.lastUpdateMs;
        // intervalMs must be non-zero, or this division throws ArithmeticException. Example: with
        // intervalMs 1000, level 5, a queue that is not full and 2500 ms elapsed, this gives 2
        // intervals and level 3.
        int intervals = (int) (elapsed / this.intervalMs);
        int queueSize = this.queue.size();

        int newLevel;
        if (queueSize == this.queueCapacity) {
            newLevel = this.level + intervals;
            newLevel = Math.min(100, newLevel);
        } else {
            newLevel = this.level - intervals;
            newLevel = Math.max(0, newLevel);
        }

        // The timestamp moves only when the level changes, so the leftover 500 ms in the example
        // is dropped. While the level stays the same, elapsed time keeps accumulating.
        if (this.level != newLevel) {
            this.level = newLevel;
            this.lastUpdateMs = System.currentTimeMillis();
        }

        return newLevel;
    }


    public final void enqueue(QueuedRequest request, TaskCompletionSource tcs) {

        // Warm-up covers the first 2000 ms after construction. It is measured on elapsedRealtime,
        // unlike the wall clock used by currentLevel.
        boolean inWarmup = SystemClock.elapsedRealtime() - this.startTimeMs < 2000L;
        RequestInfo requestInfo = request.requestInfo;
        SendRequest sendRequest = new SendRequest(null, requestInfo, tm4.HIGHEST, null);

        this.sender.send(
                sendRequest,
                new ResultCallback3(this, tcs, request, inWarmup, 4)
        );
    }


}
