/*
 * Media extractor that reads a whole subtitle input into memory and decodes it in one pass through
 * subtitleDecoder, with a callback bound to this extractor. It writes cues as samples on a single
 * track. init registers the track. read then fills a growing buffer until the input ends, decodes
 * it, sorts the cues and records their times. A seek on a finished extractor makes the next reads
 * skip the input and re-emit the cues from the seek time onward. sniff accepts any input.
 */
package unnamed;

import androidx.media3.common.util.Util;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SubtitleExtractor implements Extractor {

    public final BlockDecoder subtitleDecoder;
    /**
     * Sorted after decoding. cueTimesUs holds their order values at the same indices, which the
     * replay step uses for its binary search.
     */
    public final ArrayList cues;

    /**
     * Grows while input is read, and is replaced by the empty array once decoding is done.
     */
    public byte[] subtitleData;
    /**
     * The sentinel -9223372036854775807L means no seek time. Decoding then uses
     * TimestampedFlag.UNSET and replay starts at the first cue.
     */
    public long seekTimeUs;
    public final ActionWrapper format;
    public long[] cueTimesUs;
    /**
     * Number of valid bytes in subtitleData.
     */
    public int bufferPosition;
    /**
     * Set in init; emitCue requires it to be non-null.
     */
    public ActionRegistry trackOutput;
    public final ParsableByteArray scratch;
    // 0 created, 1 initialized, 2 reading input, 3 re-emitting cues after a seek, 4 finished, 5 released
    public int state;

    public SubtitleExtractor(BlockDecoder blockDecoder2) {
        subtitleDecoder = blockDecoder2;
        subtitleData = Util.EMPTY_BYTE_ARRAY;
        scratch = new ParsableByteArray();
        format = null;
        cues = new ArrayList<>();
        state = 0;
        cueTimesUs = Util.EMPTY_LONG_ARRAY;
        seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final boolean sniff(DataReader extractorInput) {
        return true;
    }

    @Override
    public final void seek(long j, long j2) {
        int i2 = this.state;
        // Only the time j2 is stored; the position j is not used. A seek while reading goes back
        // to state 1, so the input is reread from buffer position 0. A seek when finished goes to
        // state 3 to replay the cues. States 1 and 3 are kept as they are.
        CodeUtils.checkStateFlag(!(i2 == 0 || i2 == 5));
        seekTimeUs = j2;
        if (state == 2) {
            state = 1;
        }
        if (state == 4) {
            state = 3;
        }
    }

    @Override
    public final List getSniffFailureDetails() {
        return BundleList.EMPTY;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // init may run only once, from the created state.
        CodeUtils.checkStateFlag(state == 0);
        ActionRegistry trackOutput2 = extractorOutput.track(0, 3);
        ActionWrapper format2 = format;
        this.trackOutput = trackOutput2;
        if (format2 != null) {
            trackOutput2.format(format2);
            extractorOutput.endTracks();
            extractorOutput.seekMap(new IndexSeekMap(new long[]{0}, new long[]{0}, -9223372036854775807L));
        }
        state = 1;
    }

    public final void emitCue(OrderedPayload cue) {
        // Writes one cue's payload as a whole sample through the shared scratch buffer. The
        // metadata gives the cue's order as the sample time, flag value 1, the full length and
        // offset 0.
        trackOutput.getClass();
        byte[] cueData = cue.payload;
        int cueLength = cueData.length;
        ParsableByteArray scratch = this.scratch;
        scratch.getClass();
        scratch.reset(cueData.length, cueData);
        trackOutput.sampleData(cueLength, scratch);
        trackOutput.sampleMetadata(cue.order, 1, cueLength, 0, null);
    }

    @Override
    public final int read(DataReader extractorInput, PositionHolder positionHolder) throws ParserException {
        int readLength;
        int off;
        int i = this.state;
        CodeUtils.checkStateFlag(!(i == 0 || i == 5));
        if (state == 1) {
            // With a known length L the buffer is sized to L, for example 5000 bytes. An unknown
            // length starts at 1024. A buffer that is already larger is reused.
            if (extractorInput.getLength() != -1) {
                readLength = AppUtils3.toIntExact(extractorInput.getLength());
            } else {
                readLength = 1024;
            }
            if (readLength > subtitleData.length) {
                subtitleData = new byte[readLength];
            }
            bufferPosition = 0;
            state = 2;
        }
        if (state == 2) {
            byte[] bArr = subtitleData;
            // A full buffer grows by 1024 bytes before each read, so the read always has room.
            // With an unknown length the buffer goes from 1024 to 2048 after the first full fill.
            if (bArr.length == bufferPosition) {
                subtitleData = Arrays.copyOf(bArr, bArr.length + 1024);
            }
            byte[] bArr2 = subtitleData;
            int i2 = bufferPosition;
            int read = extractorInput.read(bArr2, i2, bArr2.length - i2);
            if (read != -1) {
                bufferPosition += read;
            }
            long length = extractorInput.getLength();
            // Decoding starts once a known length has been fully read, or when read returns -1.
            // Otherwise the state stays 2 and the method returns 0, so the caller reads again.
            if ((length != -1 && ((long) bufferPosition) == length) || read == -1) {
                try {
                    long j = seekTimeUs;
                    // A set seek time is passed to the decoder as a TimestampedFlag with true.
                    TimestampedFlag flag = j != -9223372036854775807L ? new TimestampedFlag(j, true) : TimestampedFlag.UNSET;
                    subtitleDecoder.decodeAsync(subtitleData, 0, bufferPosition, flag, new CallbackAdapter(16, this));
                    Collections.sort(cues);
                    cueTimesUs = new long[cues.size()];
                    off = 0;
                    while (off < cues.size()) {
                        cueTimesUs[off] = ((OrderedPayload) cues.get(off)).order;
                        off++;
                    }
                    subtitleData = Util.EMPTY_BYTE_ARRAY;
                } catch (RuntimeException e) {
                    // Only RuntimeExceptions are wrapped as ParserException. Because the throw
                    // comes before state = 4, the state stays 2.
                    throw ParserException.createForMalformedContainer("SubtitleParser failed.", e);
                }
                state = 4;
            }
        }
        if (state == 3) {
            // The input is skipped in chunks of its length, or of 1024, until skip returns -1;
            // only then are cues emitted. Emission starts at the floor index of the seek time.
            // Example: cue times [0, 2000, 5000] with seek 3000 start at index 1. Without a seek
            // time every cue is emitted.
            if (extractorInput.skip(extractorInput.getLength() != -1 ? AppUtils3.toIntExact(extractorInput.getLength()) : 1024) == -1) {
                long j2 = seekTimeUs;
                if (j2 == -9223372036854775807L) {
                    off = 0;
                } else {
                    off = Util.binarySearchFloor(cueTimesUs, j2, true, true);
                }
                for (int i3 = off; i3 < cues.size(); i3++) {
                    emitCue((OrderedPayload) cues.get(i3));
                }
                state = 4;
            }
        }
        if (state == 4) {
            // -1 tells the caller the input is finished; 0 asks for another read call.
            return -1;
        }
        return 0;
    }

    @Override
    public final void release() {
        // Releasing twice resets the decoder only once. After release, init, seek and read all
        // fail their state checks.
        if (state != 5) {
            subtitleDecoder.reset();
            state = 5;
        }
    }
}
