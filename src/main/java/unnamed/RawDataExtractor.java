/*
 * Extractor that treats the whole input as one raw sample on a single track with a fixed MIME
 * type. sniff accepts input whose first four bytes, read as a big-endian int, equal the configured
 * signature. init registers the track and marks the stream unseekable. read then streams bytes
 * into the track until end of input and commits them all as one sample.
 */
package unnamed;

import java.util.List;

public final class RawDataExtractor implements Extractor {

    /**
     * Bytes written to the track since the last reset; at end of input this becomes the sample
     * size.
     */
    public int sampleBytesRead;

    /**
     * 0 before init, 1 while reading, 2 after end of input.
     */
    public int state;

    public ExtractorOutput extractorOutput;

    public ActionRegistry trackOutput;

    public final int signature;

    public final int signatureLength;

    public final String mimeType;

    public RawDataExtractor(int signature, int signatureLength, String mimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
    }

    @Override
    public final void seek(long j, long j2) {
        // Only a seek to position 0, or any seek while still reading, restarts: the state returns
        // to reading and the byte count to zero.
        if (j == 0 || this.state == 1) {
            this.state = 1;
            this.sampleBytesRead = 0;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.extractorOutput = extractorOutput;
        ActionRegistry trackOutput = this.trackOutput = extractorOutput.track(1024, 4);
        ActionHolder formatBuilder = new ActionHolder();
        String mimeType = this.mimeType;
        formatBuilder.containerMimeType = MimeTypeUtils.normalize(mimeType);
        formatBuilder.mimeType = MimeTypeUtils.normalize(mimeType);
        LogMessageBuilder.applyFormat(formatBuilder, trackOutput);
        this.extractorOutput.endTracks();
        this.extractorOutput.seekMap(new UnseekableSeekMap());
        this.state = 1;
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final List getSniffFailureDetails() {
        return BundleList.EMPTY;
    }

    @Override
    public final int read(DataReader extractorInput, PositionHolder positionHolder) {
        int i = this.state;
        if (i == 1) {
            ActionRegistry trackOutput = this.trackOutput;
            trackOutput.getClass();
            // Each call moves at most 1024 bytes, and returning 0 asks the caller to call read
            // again.
            int sampleData = trackOutput.readSampleData(extractorInput, 1024, true);
            if (sampleData == -1) {
                this.state = 2;
                // At end of input, one sample is committed at time 0 with flags 1 and a size equal
                // to all bytes read. For example, 1024 + 1024 + 952 bytes over three calls give
                // one 3000-byte sample.
                this.trackOutput.sampleMetadata(0L, 1, this.sampleBytesRead, 0, null);
                this.sampleBytesRead = 0;
            } else {
                this.sampleBytesRead += sampleData;
            }
            return 0;
        } else if (i != 2) {
            Failures.unreachable();
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public final boolean sniff(DataReader extractorInput) {
        int length = this.signatureLength;
        int expected = this.signature;
        // Both signature and length must be supplied, and -1 in either one fails the check.
        Checks.checkState(expected != -1 && length != -1);
        ParsableByteArray buffer = new ParsableByteArray(length);
        ((DefaultExtractorInput) extractorInput).peekFully(buffer.data, 0, length, false);
        // readInt takes the first four peeked bytes big-endian, so length must be at least 4; e.g.
        // bytes 00 00 01 02 read as 258.
        if (buffer.readInt() == expected) {
            return true;
        }
        return false;
    }

    @Override
    public final void release() {
    }
}
