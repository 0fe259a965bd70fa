/*
 * Tracks a pending sample's byte positions, time and key-frame flag, and writes its metadata to
 * the output, sized as the bytes between samplePosition and position.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzadp;

public final class SampleWriter {

    public long position;
    public boolean keyFrameFlag;
    public int flags;
    public long sizeBytes;
    public boolean isFlushing;
    public boolean hasPendingWrite;
    public boolean isEnabled;
    public boolean isDrained;
    public boolean isEndOfStream;
    public long samplePosition;
    public long pendingTimeUs;
    public boolean pendingKeyFrame;
    public final Object output;

    public SampleWriter(Object output) {
        this.output = output;
    }

    // -9223372036854775807L marks a sample time that has not been set.
    public void emitSample(int offset) {
        // Writes only for a set time and a non-empty sample. The size is position minus
        // samplePosition, so 1500 and 1000 give 500, and the flag is 1 for a key frame.
        if (pendingTimeUs != -9223372036854775807L && position != samplePosition) {
            int keyframeFlag = this.pendingKeyFrame ? 1 : 0;
            ((SampleSink) output).writeSampleMetadata(pendingTimeUs, keyframeFlag, (int) (this.position - samplePosition), offset, null);
        }
    }

    /**
     * Unlike emitSample this also writes when the size is 0, and it sends to the output cast to
     * zzadp instead of SampleSink.
     */
    public void emitSampleLegacy(int offset) {
        if (pendingTimeUs == -9223372036854775807L) {
            return;
        }
        int keyframeFlag = 0;
        if (this.pendingKeyFrame) {
            keyframeFlag = 1;
        }

        long size = this.position - this.samplePosition;
        ((zzadp) this.output).zzs(this.pendingTimeUs, keyframeFlag, (int) size, offset, null);
    }
}
