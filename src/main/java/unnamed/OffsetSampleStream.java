/*
 * Wraps a SampleStream whose timestamps run offsetUs behind the caller's timeline: positions going
 * upstream have the offset subtracted and sample times coming back have it added, while errors and
 * readiness pass straight through.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

import java.io.IOException;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream upstream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final void maybeThrowError() throws IOException {
        this.upstream.maybeThrowError();
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int skipData(long positionUs) {
        // Example: offsetUs 1,000,000 and positionUs 3,000,000 skip upstream to 2,000,000; the
        // skipped count is returned unchanged.
        return this.upstream.skipData(positionUs - this.offsetUs);
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final boolean isReady() {
        return this.upstream.isReady();
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = this.upstream.readData(formatHolder, buffer, readFlags);
        // -4 means a sample was read into the buffer; shift its time by the offset
        if (result == -4) {
            // Any other result leaves buffer.timeUs as upstream set it, so the shift is applied
            // once per sample read.
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }
}
