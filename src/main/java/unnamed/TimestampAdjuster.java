/*
 * Converts media sample timestamps in microseconds, and 33-bit 90 kHz transport-stream timestamps,
 * onto one timeline by adding an offset. The offset is fixed on the first adjustSampleTimestamp
 * call so that the first sample maps to the first timestamp given to reset. Long.MIN_VALUE + 1
 * serves as the unset marker. A reset value of Long.MAX_VALUE means a zero offset, and
 * Long.MAX_VALUE - 1 means the first timestamp comes from the thread that called waitForTimestamp
 * as initializer. Every method synchronizes on this object, and the wait in waitForTimestamp is
 * released by the notifyAll in adjustSampleTimestamp.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class TimestampAdjuster {
    /**
     * Value passed to reset: a real first timestamp or one of the two special modes.
     */
    public long lastSampleTimestamp;
    public long timestampOffsetUs;
    /**
     * Unadjusted microsecond timestamp of the latest sample, used to unwrap later 33-bit values.
     */
    public long lastAdjustedTimestampUs;
    /**
     * Per-thread first timestamp stored by the initializing thread in shared mode.
     */
    public final ThreadLocal threadLocalTimestamp = new ThreadLocal();

    public TimestampAdjuster(long timestamp) {
        reset(timestamp);
    }

    public final synchronized long adjustSampleTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // The first call sets the offset: with reset(1_000_000) and a first sample at 40, the
        // offset is 999_960 and that sample maps to 1_000_000.
        if (!isInitialized()) {
            long firstTimestamp = this.lastSampleTimestamp;
            if (firstTimestamp == 9223372036854775806L) {
                // In shared mode this reads the calling thread's value, so that thread must have
                // called waitForTimestamp with isSharedInitializer true; otherwise unboxing the
                // null fails.
                firstTimestamp = (Long) this.threadLocalTimestamp.get();
            }
            this.timestampOffsetUs = firstTimestamp - timestamp;
            // Wakes threads blocked in waitForTimestamp now that the offset is set.
            notifyAll();
        }
        this.lastAdjustedTimestampUs = timestamp;
        return this.timestampOffsetUs + timestamp;
    }

    public final synchronized long adjustTsTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastTimestamp = this.lastAdjustedTimestampUs;
        if (lastTimestamp != -9223372036854775807L) {
            String tag = Util.DEVICE;
            // Converts the last microsecond value to 90 kHz ticks so it can be compared with the
            // raw value.
            long scaleTimestamp = Util.scaleLargeValue(lastTimestamp, 90000L, 1000000L, RoundingMode.DOWN);
            // Choose the 33-bit wrap-around closest to the last timestamp.
            long wrapCount = (scaleTimestamp + 4294967296L) / 8589934592L;
            long lowerCandidate = (wrapCount - 1) * 8589934592L + timestamp;
            long upperCandidate = (wrapCount * 8589934592L) + timestamp;
            if (Math.abs(lowerCandidate - scaleTimestamp) < Math.abs(upperCandidate - scaleTimestamp)) {
                timestamp = lowerCandidate;
            } else {
                timestamp = upperCandidate;
            }
        }
        String tag = Util.DEVICE;
        // Converts the unwrapped ticks back to microseconds before applying the offset.
        return adjustSampleTimestamp(Util.scaleLargeValue(timestamp, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized long adjustTsTimestampSafe(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastTimestamp = this.lastAdjustedTimestampUs;
        if (lastTimestamp != -9223372036854775807L) {
            String tag = Util.DEVICE;
            long scaleTimestamp = Util.scaleLargeValue(lastTimestamp, 90000L, 1000000L, RoundingMode.DOWN);
            // Choose the first 33-bit wrap-around not before the last timestamp.
            long wrapCount = scaleTimestamp / 8589934592L;
            long upperCandidate = (wrapCount + 1) * 8589934592L + timestamp;
            long candidate = (wrapCount * 8589934592L) + timestamp;
            if (candidate < scaleTimestamp) {
                candidate = upperCandidate;
            }
            timestamp = candidate;
        }
        String tag = Util.DEVICE;
        return adjustSampleTimestamp(Util.scaleLargeValue(timestamp, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized long getLastSampleTimestamp() {
        long timestamp;
        timestamp = this.lastSampleTimestamp;
        // The two special reset modes have no real first timestamp, so the unset marker is
        // returned instead.
        if (timestamp == Long.MAX_VALUE || timestamp == 9223372036854775806L) {
            timestamp = -9223372036854775807L;
        }
        return timestamp;
    }

    public final synchronized long getTimestampOffsetUs() {
        return this.timestampOffsetUs;
    }

    public final synchronized boolean isInitialized() {
        if (this.timestampOffsetUs != -9223372036854775807L) {
            return true;
        }
        return false;
    }

    public final synchronized void reset(long timestamp) {
        this.lastSampleTimestamp = timestamp;
        // Long.MAX_VALUE gives a zero offset, so timestamps pass through unchanged; any other
        // value waits for the first sample to set the offset.
        this.timestampOffsetUs = timestamp == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastAdjustedTimestampUs = -9223372036854775807L;
    }

    public final synchronized void waitForTimestamp(long timestamp, boolean isSharedInitializer) throws InterruptedException {
        // Only valid in shared mode, when reset was given Long.MAX_VALUE - 1.
        Checks.checkState(this.lastSampleTimestamp == 9223372036854775806L);
        if (isInitialized()) {
            return;
        }
        if (isSharedInitializer) {
            // The initializer only records its timestamp and returns; it must then call an adjust
            // method on the same thread.
            this.threadLocalTimestamp.set(Long.valueOf(timestamp));
        } else {
            while (!isInitialized()) {
                // Other threads block here, releasing the monitor, until the initializer's first
                // adjustment sets the offset.
                wait();
            }
        }
    }
}
