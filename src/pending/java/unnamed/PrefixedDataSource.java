/*
 * A read-only wrapper that splits the upstream stream into media blocks of blockSize bytes, with a
 * metadata section after each block. remaining counts the media bytes left in the current block.
 * When it reaches 0, read consumes a length byte and that many 16-byte units of metadata. It
 * strips trailing zero bytes and, if anything is left, writes the metadata as one sample to the
 * OutputTracker's track output before resetting remaining. open and close throw
 * UnsupportedOperationException, so the upstream must be opened and closed elsewhere.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class PrefixedDataSource implements DataSource {
    public final DataSource upstream;
    public final int blockSize;
    public final OutputTracker outputTracker;
    public final byte[] singleByte;
    /**
     * Starts at blockSize, so the first blockSize bytes read are media before any length byte.
     */
    public int remaining;

    public PrefixedDataSource(DataSource upstream, int blockSize, OutputTracker outputTracker) {
        // blockSize must be positive; with 0, every read would hit the metadata branch.
        CodeUtils.checkStateBoolean(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.outputTracker = outputTracker;
        this.singleByte = new byte[1];
        this.remaining = blockSize;
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final void addTransferListener(DefaultBandwidthMeter transferListener) {
        // getClass() on a null listener throws NullPointerException before anything is registered
        // upstream.
        transferListener.getClass();
        upstream.addTransferListener(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        // A value of 0 marks a block boundary, where the next upstream byte is the metadata
        // length.
        if (remaining == 0) {
            // A length byte (in units of 16 bytes) precedes each metadata block
            int bytesRead = 0;
            DataSourceBase dataSourceBase = upstream;
            if (dataSourceBase.read(singleByte, bytesRead, 1) == -1) {
                return -1;
            }
            // The byte is read unsigned and multiplied by 16: 0x02 gives 32 bytes, and 0xFF gives
            // 4080.
            int prefixLength = (singleByte[0] & 255) << 4;
            int targetLength = prefixLength;
            // A zero length means no metadata for this block; the next block starts right away.
            if (targetLength != 0) {
                byte[] prefixBuffer = new byte[targetLength];
                int remainingLength = targetLength;
                while (remainingLength > 0) {
                    // bytesRead is the write offset into prefixBuffer and advances with each
                    // partial read until all targetLength bytes arrive.
                    int readLen = dataSourceBase.read(prefixBuffer, bytesRead, remainingLength);
                    // End of stream inside the metadata returns -1 with remaining still 0, so a
                    // later call tries the length byte again.
                    if (readLen == -1) {
                        return -1;
                    }

                    bytesRead += readLen;
                    remainingLength -= readLen;
                }

                // Strip trailing zero padding
                while (targetLength > 0 && prefixBuffer[targetLength - 1] == 0) {
                    --targetLength;
                }

                // A section that is all zero padding produces no sample.
                if (targetLength > 0) {
                    ParsableByteArray byteArray = new ParsableByteArray(prefixBuffer, targetLength);
                    OutputTracker outputTracker = this.outputTracker;
                    // Until the first metadata sample, the timestamp is seekTimeUs. After that it
                    // is the larger of the media period's largest queued timestamp and seekTimeUs.
                    long v = !outputTracker.seenMetadata ? outputTracker.seekTimeUs : Math.max(outputTracker.mediaPeriod.getLargestQueuedTimestampUs(true), outputTracker.seekTimeUs);
                    int size = byteArray.bytesLeft();
                    ActionRegistry trackOutputBuffer = outputTracker.trackOutput;
                    trackOutputBuffer.getClass();
                    trackOutputBuffer.sampleData(size, byteArray);
                    // The whole trimmed section is committed as one sample of size bytes at time
                    // v.
                    trackOutputBuffer.sampleMetadata(v, 1, size, 0, null);
                    outputTracker.seenMetadata = true;
                }
            }

            remaining = blockSize;
        }

        // Capping the request at remaining keeps one call from crossing a block boundary. For
        // example, with remaining 100 and length 4096, at most 100 bytes are returned.
        int result = upstream.read(buffer, offset, Math.min(remaining, length));
        if (result != -1) {
            // End of stream (-1) leaves remaining unchanged.
            remaining -= result;
        }
        return result;
    }
}
