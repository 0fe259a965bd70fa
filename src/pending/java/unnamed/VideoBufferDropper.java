/*
 * Callback bound to one output buffer index of a CodecAdapter. renderAt hands the buffer, index
 * and release time to the VideoPlayerImpl for rendering. drop instead releases the buffer without
 * rendering, inside a dropVideoBuffer trace section, and then reports one dropped buffer to the
 * renderer.
 */
package unnamed;

import android.os.Trace;

public final class VideoBufferDropper implements BufferReleaseCallback {
    public final VideoPlayerImpl videoRenderer;
    public final CodecAdapter buffer;
    public final int bufferIndex;

    public VideoBufferDropper(VideoPlayerImpl renderer, CodecAdapter buffer, int index, long presentationTimeUs) {
        this.videoRenderer = renderer;
        this.buffer = buffer;
        this.bufferIndex = index;
    }

    @Override
    public final void renderAt(long releaseTimeNs) {
        CodecAdapter buffer = this.buffer;
        int index = this.bufferIndex;
        this.videoRenderer.renderOutputBuffer(buffer, index, releaseTimeNs);
    }

    @Override
    public final void drop() {
        Trace.beginSection("dropVideoBuffer");
        this.buffer.releaseOutputBuffer(this.bufferIndex);
        Trace.endSection();
        this.videoRenderer.updateDroppedBufferCounts(0, 1);
    }
}
