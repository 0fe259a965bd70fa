package unnamed;

/**
 * Wraps a sample stream and shifts its timeline by offsetUs. Positions going down are reduced by
 * the offset, and sample times coming up are increased by it.
 */
public final class OffsetSampleStream implements MediaSampleStream {
    public final MediaSampleStream upstream;
    public final long offsetUs;

    public OffsetSampleStream(MediaSampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override // unnamed.MediaSampleStream
    public final void maybeThrowError() {
        this.upstream.maybeThrowError();
    }

    @Override // unnamed.MediaSampleStream
    public final int skipData(long positionUs) {
        // Callers work in the shifted timeline, so the offset is removed before passing the
        // position on. For example, offset 1000 and position 5000 ask upstream for 4000.
        return this.upstream.skipData(positionUs - this.offsetUs);
    }

    @Override // unnamed.MediaSampleStream
    public final boolean isReady() {
        return this.upstream.isReady();
    }

    @Override // unnamed.MediaSampleStream
    public final int readData(FormatInput formatHolder, SampleBuffer buffer, int readFlags) {
        int result = this.upstream.readData(formatHolder, buffer, readFlags);
        // -4 means a sample was read into the buffer; shift its time by the offset
        if (result == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }
}
