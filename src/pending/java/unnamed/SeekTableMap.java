/*
 * Seek map for an Ogg stream that estimates byte offsets by linear interpolation over the
 * OggPageSeeker's byte range and last granule. It always reports itself seekable and derives the
 * duration from the last granule and the sample rate. getSeekPoints returns the same point for
 * both halves of the pair.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.math.BigInteger;

public final class SeekTableMap implements SeekMap {
    public final OggPageSeeker table;
    public SeekTableMap(OggPageSeeker table) {
        this.table = table;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public final boolean e() {
        return false;
    }

    @Override
    public final ParamPair getSeekPoints(long seekTimeUs) {
        OggPageSeeker seeker = this.table;
        // Converts microseconds to granules. Example: 48000 Hz at 2,000,000 µs gives 96000.
        long targetGranule = (((OggStreamInfo) seeker.source).sampleRate * seekTimeUs) / 1000000;
        long startPosition = seeker.startPosition;
        long endPosition = seeker.endPosition;
        // Interpolate the byte position via BigInteger so the product cannot overflow, then step back a little
        long estimate = BigInteger.valueOf(targetGranule).multiply(BigInteger.valueOf(endPosition - startPosition))
                .divide(BigInteger.valueOf(seeker.lastGranule)).longValue() + startPosition - 30000;
        // Keeps the estimate within [startPosition, endPosition - 1]. Example: an early seek whose
        // estimate falls below the start after the 30000 step-back is raised to the start.
        long clamped = Util.constrainValue(estimate, seeker.startPosition, endPosition - 1);
        TimePosition point = new TimePosition(seekTimeUs, clamped);
        return new ParamPair(point, point);
    }

    @Override
    public final long getDurationUs() {
        OggPageSeeker seeker = this.table;
        // Example: lastGranule 480000 at 48000 Hz gives 10,000,000 µs.
        return (seeker.lastGranule * 1000000) / ((OggStreamInfo) seeker.source).sampleRate;
    }
}
