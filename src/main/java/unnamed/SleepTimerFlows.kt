/*
 * Keeps one MutableStateFlow of SleepTimerState updated from a main-looper Handler. setEndEpochMs
 * posts tick, which reposts itself about once a second until the end time passes and then posts
 * expire. The item-count setters and cancelScheduled remove both callbacks before writing the
 * state directly, so setting a count stops a running countdown. The derived flows map this state
 * and drop repeated values.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The sleep timer's live state as flows: a one-second countdown to the end time, or the number of
 * items left. When the countdown reaches 0 the state stays at 0 for one tick, so collectors see it,
 * before the timer's expiry action (SleepTimer.cancel) runs.
 */
object SleepTimerFlows {
    private val mutableState = MutableStateFlow(SleepTimerState(0L, false, 0))
    private val handler = Handler(Looper.getMainLooper())
    private var expiryAction: Runnable? = null
    @Volatile
    private var endEpochMs = 0L

    private val tick: Runnable = object : Runnable {
        override fun run() {
            val end = endEpochMs
            // A cleared end time, set by cancel or item mode, ends the loop without touching the
            // state.
            if (end <= 0L) return
            val remainingMs = end - System.currentTimeMillis()
            if (remainingMs <= 0L) {
                mutableState.value = SleepTimerState(0L, true, 0)
                handler.postDelayed(expire, TICK_MS)
                return
            }
            // Rounds up, so 1500 ms left shows 2 seconds and the last partial second still shows
            // 1.
            mutableState.value = SleepTimerState((remainingMs + 999L) / 1000L, true, 0)
            // Waits one tick at most, or less when the end is nearer, so the zero state is posted
            // close to the end time.
            handler.postAtTime(this, SystemClock.uptimeMillis() + minOf(TICK_MS, remainingMs))
        }
    }

    private val expire = Runnable {
        // Cleared before the action runs, so any tick that runs later returns at once.
        endEpochMs = 0L
        expiryAction?.run()
    }

    private const val TICK_MS = 1_000L

    @JvmStatic
    val state: StateFlow<SleepTimerState>
        get() = mutableState

    @JvmStatic
    fun withExpiryAction(action: Runnable): SleepTimerFlows {
        expiryAction = action
        return this
    }

    fun scheduleDelay(endEpochMs: Long) = setEndEpochMs(endEpochMs)

    fun setEndEpochMs(endEpochMs: Long) {
        stopTicking()
        this.endEpochMs = endEpochMs
        handler.post(tick)
    }

    fun setRemainingItems(count: Int) {
        stopTicking()
        endEpochMs = 0L
        mutableState.value = SleepTimerState(0L, true, count)
    }

    fun setNotificationCount(count: Int) = setRemainingItems(count)

    fun setMinimumCount(count: Int) = setRemainingItems(count)

    fun cancelScheduled() {
        stopTicking()
        endEpochMs = 0L
        mutableState.value = SleepTimerState(0L, false, 0)
    }

    private fun stopTicking() {
        // Both are removed so that neither an old countdown nor a pending expiry outlives a new
        // setting.
        handler.removeCallbacks(tick)
        handler.removeCallbacks(expire)
    }

    /** Milliseconds left on a running time-based timer; 0 once it runs out. */
    @JvmStatic
    fun remainingMillis(): Flow<Long> =
        mutableState.filter { it.active && it.remainingItems == 0 }.map { it.remainingSeconds * 1000L }.distinctUntilChanged()

    @JvmStatic
    fun sleepTimerRemaining(): Flow<Long> = mutableState.map { it.remainingSeconds }.distinctUntilChanged()

    @JvmStatic
    fun sleepTimerActive(): Flow<Boolean> = mutableState.map { it.active }.distinctUntilChanged()
}
