/*
 * Holds mutable parsing state for an H.264 payload. SPS and PPS entries are kept in two
 * SparseArrays next to the current parameter sets. A growable NAL byte buffer is wrapped by a
 * BitReader, and timing and flag fields track the frame in progress.
 */
package unnamed;

import android.util.SparseArray;

/**
 * Parsing state with SPS/PPS tables and a NAL unit buffer.
 */
public final class H264PayloadReader {
    public final ActionRegistry output;
    public final boolean allowAuxiliary;
    public final boolean allowSeiParsing;

    public final SparseArray spsArray = new SparseArray();
    public final SparseArray ppsArray = new SparseArray();
    public NalParameterSet currentSps;
    public NalParameterSet currentPps;

    public byte[] nalBuffer;
    public long frameEndUs;
    public int bufferedBytes;

    public boolean seenSps;

    public boolean isKeyframe;
    public long pendingTimeUs;

    public H264PayloadReader(ActionRegistry output, boolean allowAuxiliary, boolean allowSeiParsing) {
        this.output = output;
        this.allowAuxiliary = allowAuxiliary;
        this.allowSeiParsing = allowSeiParsing;
        currentSps = new NalParameterSet();
        currentPps = new NalParameterSet();
        // The buffer starts at 128 bytes, and the BitReader below is built over this same array
        // with 0 for both numeric arguments, so the array must exist first.
        nalBuffer = new byte[128];
        nalBufferWrapper = new BitReader(nalBuffer, 0, 0);
        prefixSeen = false;
        sliceStarted = false;
        // The PPS starts with valid and ready both false. The SPS keeps whatever defaults
        // NalParameterSet gives it.
        currentPps.valid = false;
        currentPps.ready = false;
    }
    public final BitReader nalBufferWrapper;
    public int prefixCount;
    public boolean prefixSeen;
    public boolean sliceStarted;
    public long frameStartUs;
    public long lastTimeUs;
}
