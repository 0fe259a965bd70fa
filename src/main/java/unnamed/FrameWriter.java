package unnamed;

import java.io.IOException;

/**
 * Writes HTTP/2 frames (a 9-byte header: 24-bit length, type, flags, 31-bit stream id, then the
 * payload) to a sink. Writes are synchronized, so frames never interleave.
 */
public final class FrameWriter {
    public final ByteSink sink;
    public int maxFrameSize = 16384;
    public boolean closed;

    public FrameWriter(ByteSink sink) {
        this.sink = sink;
    }

    /**
     * Takes the peer's frame size limit and acknowledges its settings with an empty SETTINGS frame.
     */
    public synchronized void applyAndAckSettings(PeerSettings peerSettings) throws IOException {
        checkNotClosed();
        maxFrameSize = peerSettings.getMaxFrameSize(maxFrameSize);
        frameHeader(0, 0, 4, 1);
        sink.flush();
    }

    /**
     * Sends byteCount bytes of source on the stream as one DATA frame, flagged END_STREAM when
     * outFinished.
     */
    public synchronized void data(boolean outFinished, int streamId, Buffer source, int byteCount) {
        checkNotClosed();
        frameHeader(streamId, byteCount, 0, outFinished ? 1 : 0);
        if (byteCount > 0) {
            sink.write(source, byteCount);
        }
    }

    /**
     * Resets the stream with errorCode (RST_STREAM).
     */
    public synchronized void resetStream(int streamId, int errorCode) {
        checkNotClosed();
        frameHeader(streamId, 4, 3, 0);
        sink.write(new Buffer().writeInt(errorCode), 4);
        sink.flush();
    }

    /**
     * Sends a PING with the two payload words, or its acknowledgement when ack.
     */
    public synchronized void ping(boolean ack, int payload1, int payload2) {
        checkNotClosed();
        frameHeader(0, 8, 6, ack ? 1 : 0);
        sink.write(new Buffer().writeInt(payload1).writeInt(payload2), 8);
        sink.flush();
    }

    /**
     * Tells the peer the connection ends after lastGoodStreamId, with errorCode (GOAWAY).
     */
    public synchronized void goAway(int lastGoodStreamId, int errorCode) {
        checkNotClosed();
        frameHeader(0, 8, 7, 0);
        sink.write(new Buffer().writeInt(lastGoodStreamId).writeInt(errorCode), 8);
        sink.flush();
    }

    public synchronized void flush() {
        checkNotClosed();
        sink.flush();
    }

    public synchronized void close() {
        closed = true;
        sink.close();
    }

    /**
     * The largest DATA payload one frame may carry.
     */
    public int maxDataLength() {
        return maxFrameSize;
    }

    private void frameHeader(int streamId, int length, int type, int flags) {
        if (length > maxFrameSize) {
            throw new IllegalArgumentException("FRAME_SIZE_ERROR length > " + maxFrameSize + ": " + length);
        }
        byte[] header = {(byte) (length >>> 16), (byte) (length >>> 8), (byte) length, (byte) type, (byte) flags,
                (byte) (streamId >>> 24 & 0x7f), (byte) (streamId >>> 16), (byte) (streamId >>> 8), (byte) streamId};
        sink.write(new Buffer().write(header, 0, header.length), header.length);
    }

    private void checkNotClosed() {
        if (closed) {
            throw FramedConnection.<RuntimeException>sneaky(new IOException("closed"));
        }
    }
}
