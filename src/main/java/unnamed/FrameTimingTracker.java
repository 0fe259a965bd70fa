/*
 * Judges whether a stream of timestamps arrives at a steady interval. The first two timestamps set
 * the expected interval, and each later interval is compared to it within a tolerance of
 * 1,000,000. Out-of-tolerance intervals flag a slot in a 15-slot ring, and an in-tolerance
 * interval clears its slot. The stream counts as stable after more than 15 timestamps with no
 * flagged slot. The add methods are interchangeable, and so are the reset methods.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimingTracker {
    public long firstTimestamp;
    /**
     * Set only from the first two timestamps and never adjusted afterward, so a wrong first gap
     * makes every later interval an outlier.
     */
    public long expectedInterval;
    public long lastTimestamp;
    public long sampleIndex;
    public long validCount;
    /**
     * Only in-tolerance intervals, including the first, are added here and counted in validCount.
     */
    public long sum;
    public int outlierCount;
    /**
     * One flag per slot, addressed by sampleIndex modulo 15; outlierCount is kept equal to the
     * number of true flags.
     */
    public final boolean[] outlierFlags;

    /**
     * Both branches allocate 15 flags, so any value of N gives the same tracker.
     */
    public FrameTimingTracker(int N) {
        switch (N) {
            case 1:
                this.outlierFlags = new boolean[15];
                break;
            default:
                this.outlierFlags = new boolean[15];
                break;
        }
    }

    /**
     * Needs at least 16 timestamps and no outlier among the intervals still held in the ring.
     */
    public boolean isStable() {
        return this.sampleIndex > 15 && this.outlierCount == 0;
    }

    public void addTimestamp(long timestamp) {
        if (this.sampleIndex == 0) {
            this.firstTimestamp = timestamp;
        } else if (this.sampleIndex == 1) {
            this.expectedInterval = timestamp - this.firstTimestamp;
            this.sum = this.expectedInterval;
            this.validCount = 1L;
        } else {
            long interval = timestamp - this.lastTimestamp;
            // Example: sampleIndex 17 maps to slot 2, overwriting the verdict recorded at
            // sampleIndex 2.
            int idx = (int) (this.sampleIndex % 15);
            long deviation = Math.abs(interval - this.expectedInterval);
            // Example: with an expected interval of 16,666,667, an interval of 17,500,000 deviates
            // by 833,333 and counts as valid, while 33,333,334 deviates by 16,666,667 and is
            // flagged.
            if (deviation <= 1000000L) {
                this.validCount++;
                this.sum += interval;
                // Flags change only on a change of verdict, so outlierCount never counts a slot
                // twice.
                if (this.outlierFlags[idx]) {
                    this.outlierFlags[idx] = false;
                    this.outlierCount--;
                }
            } else {
                if (!this.outlierFlags[idx]) {
                    this.outlierFlags[idx] = true;
                    this.outlierCount++;
                }
            }
        }
        // Every timestamp advances sampleIndex, including the first two, and lastTimestamp feeds
        // the next interval.
        this.sampleIndex++;
        this.lastTimestamp = timestamp;
    }

    /**
     * The next timestamp becomes the first sample again; firstTimestamp and expectedInterval are
     * overwritten by the next two samples before any interval is judged.
     */
    public void clear() {
        sampleIndex = 0;
        validCount = 0;
        sum = 0;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }

    /**
     * Same results as addTimestamp; only the order of the steps differs.
     */
    public void addTimestampFast(long timestamp) {
        if (this.sampleIndex == 0) {
            this.firstTimestamp = timestamp;
        } else if (this.sampleIndex == 1) {
            this.expectedInterval = timestamp - this.firstTimestamp;
            this.sum = this.expectedInterval;
            this.validCount = 1L;
        } else {
            long interval = timestamp - this.lastTimestamp;
            long deviation = interval - this.expectedInterval;
            int idx = (int) (this.sampleIndex % 15);

            if (Math.abs(deviation) <= 1000000L) {
                this.validCount++;
                this.sum += interval;
                if (this.outlierFlags[idx]) {
                    this.outlierFlags[idx] = false;
                    this.outlierCount--;
                }
            } else {
                if (!this.outlierFlags[idx]) {
                    this.outlierFlags[idx] = true;
                    this.outlierCount++;
                }
            }
        }
        this.sampleIndex++;
        this.lastTimestamp = timestamp;
    }

    /**
     * Identical in effect to clear.
     */
    public void resetState() {
        sampleIndex = 0;
        validCount = 0;
        sum = 0;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }

    /**
     * Same test as isStable.
     */
    public boolean hasStableWindow() {
        return sampleIndex > 15 && outlierCount == 0;
    }
}
