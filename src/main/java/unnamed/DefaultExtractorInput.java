/*
 * Reads an input stream for extractors that must look ahead before consuming. Peek calls pull
 * stream bytes into peekBuffer and move peekPosition without moving position. Read and skip calls
 * first drain those buffered bytes from the front of the buffer, then go to the stream, and
 * advance position by what they consumed. Consuming resets the peek position to zero, so the next
 * peek starts just past what was read. At end of stream a call returns -1 or false where allowed,
 * and throws EOFException otherwise.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Extractor input over a stream: bytes peeked ahead of the read position are kept in a buffer and
 * handed out again by the next reads.
 */
public final class DefaultExtractorInput implements DataReader {
    public final InputStream upstream;
    public final long streamLength;
    public long position;
    /**
     * Starts at 64 KiB and only grows, in ensureSpaceForPeek; it is never shrunk.
     */
    public byte[] peekBuffer = new byte[65536];
    /**
     * Offset of the peek position into peekBuffer.
     */
    public int peekPosition;
    /**
     * Count of bytes held in peekBuffer, all ahead of position.
     */
    public int peekBufferLength;

    public DefaultExtractorInput(InputStream upstream, long position, long length) {
        this.upstream = upstream;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // Buffered peek bytes are served first, and the stream is read only when none are held, so
        // one call never mixes both sources and may return fewer than length bytes.
        int bytesRead = readFromPeekBuffer(buffer, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(buffer, offset, length, 0, true);
        }
        position += bytesRead != -1 ? bytesRead : 0;
        return bytesRead;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // readFromUpstream returns the running total, so each pass keeps filling from offset plus
        // bytes already read; e.g. with 3 peeked bytes and length 10, the next request is 7 bytes
        // at offset+3.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromUpstream(target, offset, length, bytesRead, allowEndOfInput);
        }
        position += bytesRead != -1 ? bytesRead : 0;
        return bytesRead != -1;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        readFully(target, offset, length, false);
    }

    @Override
    public int skip(int length) {
        int bytesSkipped = skipFromPeekBuffer(length);
        if (bytesSkipped == 0) {
            // Skipped stream bytes are read into a throwaway buffer of at most 4096 bytes, so one
            // call skips at most that many.
            bytesSkipped = readFromUpstream(new byte[Math.min(length, 4096)], 0, Math.min(length, 4096), 0, true);
        }
        position += bytesSkipped != -1 ? bytesSkipped : 0;
        return bytesSkipped;
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) {
        int bytesSkipped = skipFromPeekBuffer(length);
        byte[] scratch = new byte[Math.min(length, 4096)];
        while (bytesSkipped < length && bytesSkipped != -1) {
            int chunk = Math.min(length - bytesSkipped, scratch.length);
            // End of input is tolerated only before anything was skipped; once part of the length
            // is gone, running out throws EOFException.
            int n = readFromUpstream(scratch, 0, chunk, 0, allowEndOfInput && bytesSkipped == 0);
            bytesSkipped = n == -1 ? -1 : bytesSkipped + n;
        }
        position += bytesSkipped != -1 ? bytesSkipped : 0;
        return bytesSkipped != -1;
    }

    @Override
    public void skipFully(int length) {
        skipFully(length, false);
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        ensureSpaceForPeek(length);
        // Bytes already held beyond the peek position are returned first. Only when none are left
        // is the stream read, straight into the buffer at peekPosition.
        int available = peekBufferLength - peekPosition;
        if (available == 0) {
            int n = readFromUpstream(peekBuffer, peekPosition, length, 0, true);
            if (n == -1) {
                return -1;
            }
            peekBufferLength += n;
            available = n;
        }
        int n = Math.min(length, available);
        System.arraycopy(peekBuffer, peekPosition, target, offset, n);
        peekPosition += n;
        return n;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // After advancing, the requested bytes end at the new peekPosition, so they are copied
        // from length bytes before it.
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        ensureSpaceForPeek(length);
        int bytesPeeked = peekBufferLength - peekPosition;
        while (bytesPeeked < length) {
            // Fills peekBuffer after the bytes already held past peekPosition. n is the new total
            // beyond peekPosition, so peekBufferLength is recomputed from it.
            int n = readFromUpstream(peekBuffer, peekPosition, length, bytesPeeked, allowEndOfInput && bytesPeeked == 0);
            if (n == -1) {
                return false;
            }
            bytesPeeked = n;
            peekBufferLength = peekPosition + bytesPeeked;
        }
        peekPosition += length;
        return true;
    }

    @Override
    public void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }

    @Override
    public long getPeekPosition() {
        return position + peekPosition;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return streamLength;
    }

    private void ensureSpaceForPeek(int length) {
        int required = peekPosition + length;
        if (required > peekBuffer.length) {
            // Grows to whichever is larger, 64 KiB past what is needed or double the current size;
            // e.g. peekPosition 60000 and length 10000 need 70000, so the buffer becomes
            // max(135536, 131072) = 135536 bytes.
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(required + 65536, peekBuffer.length * 2));
        }
    }

    /**
     * Takes up to length bytes from the front of the peek buffer; returns the count.
     */
    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        if (peekBufferLength == 0) {
            return 0;
        }
        int n = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, n);
        updatePeekBuffer(n);
        return n;
    }

    private int skipFromPeekBuffer(int length) {
        int n = Math.min(peekBufferLength, length);
        updatePeekBuffer(n);
        return n;
    }

    private void updatePeekBuffer(int bytesConsumed) {
        peekBufferLength -= bytesConsumed;
        peekPosition = 0;
        // Shifts the unconsumed bytes to index 0, keeping the rule that peekBuffer[0] is the byte
        // at position.
        System.arraycopy(peekBuffer, bytesConsumed, peekBuffer, 0, peekBufferLength);
    }

    /**
     * Reads into target[offset + bytesAlreadyRead, offset + length) from the stream; returns the new
     * total, or -1 when the stream ends before any byte and allowEndOfInput holds.
     */
    private int readFromUpstream(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) {
        try {
            int n = upstream.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
            if (n == -1) {
                if (bytesAlreadyRead == 0 && allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesAlreadyRead + n;
        } catch (IOException e) {
            throw DefaultExtractorInput.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Throws e unchanged, so that callers catching EOFException see it although no method here declares it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
