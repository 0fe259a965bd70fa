/*
 * Immutable pair of non-negative seek tolerances, in microseconds, that chooses where a seek lands
 * given two candidate sync points. The allowed window runs from timeUs minus toleranceBeforeUs to
 * timeUs plus toleranceAfterUs, with both ends saturated on overflow. The nearer sync point inside
 * the window wins; if neither is inside, the seek goes to the window's lower end. EXACT returns
 * the requested time unchanged, and SYNC_AFTER allows any earlier point but no later one.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class SeekParameters {
    public static final SeekParameters EXACT = new SeekParameters(0, 0);
    public static final SeekParameters SYNC_AFTER;
    public final long toleranceAfterUs;
    public final long toleranceBeforeUs;

    static {
        long j = Long.MAX_VALUE;
        new SeekParameters(j, j);
        SYNC_AFTER = new SeekParameters(j, 0);
        new SeekParameters(0, j);
    }

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances are rejected here.
        CodeUtils.checkStateBoolean(toleranceBeforeUs >= 0);
        CodeUtils.checkStateBoolean(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    public final long resolveSeekPositionUs(long timeUs, long firstSyncUs, long secondSyncUs) {
        long j = timeUs;
        long j2 = secondSyncUs;
        long j3 = this.toleranceBeforeUs;
        long j4 = this.toleranceAfterUs;
        if (j3 == 0 && j4 == 0) {
            return j;
        }
        String str = Util.DEVICE;
        long minPositionUs = j - j3;
        // The subtraction can overflow only when timeUs and the tolerance differ in sign and the
        // result's sign differs from that of timeUs.
        boolean noOverflow = ((j3 ^ j) >= 0) | ((j ^ minPositionUs) >= 0);
        // Saturating subtraction; any overflow clamps to Long.MIN_VALUE below.
        long minPositionUs2 = minPositionUs;
        if (!noOverflow) {
            // Example: timeUs -10 with a tolerance of Long.MAX_VALUE wraps to a positive value, so
            // the bound becomes Long.MIN_VALUE.
            minPositionUs2 = ((minPositionUs >>> 63) ^ 1) + Long.MAX_VALUE;
        }
        if ((minPositionUs2 == Long.MIN_VALUE && minPositionUs != Long.MIN_VALUE) || (minPositionUs2 == Long.MAX_VALUE && minPositionUs != Long.MAX_VALUE)) {
            minPositionUs2 = Long.MIN_VALUE;
        }
        long maxPositionUs = Util.addWithOverflowDefault(j, j4, Long.MAX_VALUE);
        long j5 = minPositionUs2;
        long j6 = firstSyncUs;
        boolean firstSyncPositionValid = j6 <= maxPositionUs && j5 <= j6;
        boolean secondSyncPositionValid = j5 <= j2 && j2 <= maxPositionUs;
        if (firstSyncPositionValid && secondSyncPositionValid) {
            // Ties go to firstSyncUs. Example: time 100 with valid sync points 90 and 110 returns
            // 90.
            return Math.abs(j6 - j) <= Math.abs(j2 - j) ? j6 : j2;
        }
        if (firstSyncPositionValid) {
            return firstSyncUs;
        }
        // With no valid sync point, the seek goes to the window's lower end.
        return secondSyncPositionValid ? secondSyncUs : j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekParameters.class != obj.getClass()) {
            return false;
        }
        SeekParameters other = (SeekParameters) obj;
        if (this.toleranceBeforeUs == other.toleranceBeforeUs && this.toleranceAfterUs == other.toleranceAfterUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int, so values that differ only in their high bits collide.
        return (((int) this.toleranceBeforeUs) * 31) + ((int) this.toleranceAfterUs);
    }
}
