/*
 * An extractor that either forwards to a JPEG extractor or stands in for a format it cannot parse.
 * The flags constructor sets kind 1 and forwards sniff, seek, read, init and release to a delegate
 * chosen by flag bit 0. The ActionWrapper constructor sets kind 0, which accepts any input and
 * declares one unseekable track. It then consumes the input without parsing it.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public final class DelegatingExtractor implements Extractor {
    public final Object delegate;
    public final int kind;

    public DelegatingExtractor(int flags) {
        this.kind = 1;
        // Bit 0 set picks RawDataExtractor with the JPEG MIME type; bit 0 clear picks
        // JpegStreamExtractor.
        if ((flags & 1) != 0) {
            this.delegate = new RawDataExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegStreamExtractor();
        }
    }

    private final void releaseNoOp() {}

    private final void seekNoOp(long position, long time) {}

    /**
     * Both kinds return this object rather than the delegate.
     */
    @Override
    public final Extractor getUnderlyingImplementation() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return this;
        }
    }

    public DelegatingExtractor(ActionWrapper wrapper) {
        this.kind = 0;
        this.delegate = wrapper;
    }

    @Override
    public final boolean sniff(DataReader dataReader) throws EOFException {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return ((Extractor) this.delegate).sniff(dataReader);
        }
    }

    @Override
    public final void seek(long position, long time) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((Extractor) this.delegate).seek(position, time);
                return;
        }
    }

    @Override
    public final List getSniffFailureDetails() {
        switch (this.kind) {
            default:
                return BundleList.EMPTY;
        }
    }

    @Override
    public final int read(DataReader dataReader, PositionHolder positionHolder) throws IOException {
        switch (this.kind) {
            case 0:
                // Skips as much as the reader allows: -1 from the reader means the input ended and
                // is passed on, while 0 asks the caller to keep reading.
                int skipped = dataReader.skip(Integer.MAX_VALUE);
                if (skipped == -1) {
                    return -1;
                }
                return 0;
            default:
                return ((Extractor) this.delegate).read(dataReader, positionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        switch (this.kind) {
            case 0:
                ActionRegistry registry = extractorOutput.track(0, 3);
                // Declaring the map unseekable and ending tracks right after the single track
                // tells the output nothing more is coming.
                extractorOutput.seekMap(new UnseekableSeekMap());
                extractorOutput.endTracks();
                ActionWrapper wrapper = (ActionWrapper) this.delegate;
                ActionHolder holder = wrapper.buildUpon();
                // The format keeps the wrapper's other fields but reports an unknown text type,
                // with the wrapper's own MIME type kept as the original.
                holder.mimeType = MimeTypeUtils.normalize("text/x-unknown");
                holder.originalMimeType = wrapper.mimeType;
                LogMessageBuilder.applyFormat(holder, registry);
                return;
            default:
                ((Extractor) this.delegate).init(extractorOutput);
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((Extractor) this.delegate).release();
                return;
        }
    }
}
