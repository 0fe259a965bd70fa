/*
 * Adapts a ByteBuffer to InputStream by reading straight from it, so every read, skip and reset
 * moves the caller's own buffer position. A single mark is kept as an absolute position, with -1
 * meaning none.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * Stays -1 until mark() is called; reset leaves it set, so several resets return to the same
     * spot.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        // readLimit is ignored; the mark stays valid however far the stream reads.
        this.markPosition = this.buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        int min = Math.min(length, byteBuffer.remaining());
        byteBuffer.get(target, offset, min);
        return min;
    }

    @Override
    public final synchronized void reset() throws IOException {
        int position = this.markPosition;
        if (position != -1) {
            ((Buffer) this.buffer).position(position);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    @Override
    public final long skip(long count) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // Example: with 5 bytes remaining, count 8 skips 5; the result is at most remaining(), so
        // it fits the int cast.
        long min = Math.min(count, byteBuffer.remaining());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
        return min;
    }

    @Override
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 maps byte -1 to 255, keeping -1 free for end of stream.
        return byteBuffer.get() & 255;
    }
}
