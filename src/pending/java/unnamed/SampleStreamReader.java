/*
 * Serves one in-memory sample from a SingleSampleMediaPeriod as a stream: first the format, then
 * the sample as one buffer at time zero, then end of stream. readState tracks progress: 0 before
 * the format is given, 1 after it, and 2 once the sample is consumed or skipped. A format event is
 * dispatched once, before the first read or skip.
 */
package unnamed;

import java.io.IOException;

public final class SampleStreamReader implements SampleStream {
    public boolean formatSent;
    public int readState;
    public final SingleSampleMediaPeriod period;

    public SampleStreamReader(SingleSampleMediaPeriod singleSampleMediaPeriod) {
        this.period = singleSampleMediaPeriod;
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
        try {
            SingleSampleMediaPeriod mediaPeriod = this.period;
            // When load errors count as end of stream, no error is ever raised here.
            if (mediaPeriod.treatLoadErrorsAsEndOfStream) {
                return;
            }
            ContextHolder contextHolder = mediaPeriod.loader;
            IOException iOException = (IOException) contextHolder.secondary;
            if (iOException != null) {
                throw iOException;
            }
            LoadTask loadTask = (LoadTask) contextHolder.primary;
            if (loadTask != null) {
                int i = loadTask.defaultMinRetryCount;
                IOException iOException2 = loadTask.currentError;
                // A task error is raised only once errorCount exceeds defaultMinRetryCount. With a
                // minimum of 3, a count of 3 stays silent and a count of 4 throws.
                if (iOException2 != null && loadTask.errorCount > i) {
                    throw iOException2;
                }
            }
        } catch (Throwable th) {
            // Lets the checked IOException escape even though the method declares none.
            throw rethrow(th);
        }
    }

    public final void sendFormat() {
        if (this.formatSent) {
            return;
        }
        SingleSampleMediaPeriod mediaPeriod = this.period;
        ColorResource colorResource = mediaPeriod.eventDispatcher;
        int h = MimeTypeUtils.getTrackType(mediaPeriod.format.sampleMimeType);
        Format format = mediaPeriod.format;
        MediaLoadData mediaLoadData = new MediaLoadData(1, h, format, 0, null, AudioChannels.usToMs(0L), -9223372036854775807L);
        colorResource.dispatch(new DispatchTask(colorResource, mediaLoadData, 5));
        // Set only after dispatching, so the event goes out once per reader.
        this.formatSent = true;
    }

    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        sendFormat();
        // Skipping any positive amount consumes the single sample and reports one item skipped.
        // Later skips, or a zero amount, report 0.
        if (j > 0 && this.readState != 2) {
            this.readState = 2;
            return 1;
        }
        return 0;
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return this.period.loadingFinished;
    }

    // Returns -5 when the format was read, -4 when a buffer was filled, -3 when nothing was read.
    @Override // unnamed.SampleStream
    public final int readData(TypedHolder typedHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        sendFormat();
        SingleSampleMediaPeriod mediaPeriod = this.period;
        boolean z = mediaPeriod.loadingFinished;
        // Loading finished with no sample data jumps straight to end of stream.
        if (z && mediaPeriod.sampleData == null) {
            this.readState = 2;
        }
        int i2 = this.readState;
        if (i2 == 2) {
            decoderInputBuffer.addFlag(4);
            return -4;
        }
        // The sample is served only after the format has been given, and only when bit 2 does not
        // force the format again. If loading is not finished yet, nothing is read.
        if ((i & 2) == 0 && i2 != 0) {
            if (!z) {
                return -3;
            }
            mediaPeriod.sampleData.getClass();
            decoderInputBuffer.addFlag(1);
            decoderInputBuffer.timeUs = 0L;
            // Bit 4 skips copying the bytes. Bit 1 leaves readState at 1, so the same sample can
            // be read again.
            if ((i & 4) == 0) {
                decoderInputBuffer.ensureSpaceForWrite(mediaPeriod.sampleSize);
                decoderInputBuffer.data.put(mediaPeriod.sampleData, 0, mediaPeriod.sampleSize);
            }
            if ((i & 1) == 0) {
                this.readState = 2;
            }
            return -4;
        }
        typedHolder.format = mediaPeriod.format;
        this.readState = 1;
        return -5;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
