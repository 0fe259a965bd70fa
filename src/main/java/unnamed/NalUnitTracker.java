/*
 * Tracks per-unit state for a stream parser so each finished sample can be written to an output
 * with its start time, flag, size and offset. Header parsing may span several data chunks, so the
 * partial position is carried in nalOffset. Despite its name, lastTimeUs holds the byte position
 * where the current sample began. Two near-identical pairs of methods serve two output types, held
 * in the untyped output field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzadp;
import com.google.android.gms.internal.ads.zzdi;

public final class NalUnitTracker {
    public boolean seenKeyFrame;
    public boolean waitingForNal;
    public boolean nonReferenceFlag;
    public int nalType;
    public int nalOffset;
    public long lastTimeUs;
    public long startTimeUs;
    public final Object output;

    public NalUnitTracker(Object output) {
        this.output = output;
    }

    /**
     * While waiting, finds the header byte one past the unit start, counted across chunks.
     * Example: offset 10, nalOffset 0, limit 11 gives index 11, not inside the chunk, so nalOffset
     * becomes 1. The next chunk, with offset 0, then reads data[0]. The flag is true when the
     * byte's top two bits are both zero.
     */
    public void skipNalHeader(byte[] data, int offset, int limit) {
        if (this.waitingForNal) {
            int currentOffset = this.nalOffset;
            int headerIndex = (offset + 1) - currentOffset;
            if (headerIndex < limit) {
                this.nonReferenceFlag = ((data[headerIndex] & 192) >> 6) == 0;
                this.waitingForNal = false;
                return;
            }
            this.nalOffset = (limit - offset) + currentOffset;
        }
    }

    public void outputSample(long position, boolean ready, int offset) {
        // startTimeUs must have been set to something other than the unset marker before any
        // sample is output.
        CodeUtils.checkStateFlag(this.startTimeUs != -9223372036854775807L);
        if (this.nalType == 182 && ready && this.seenKeyFrame) {
            // Sample size is the byte distance from the recorded start position to position,
            // narrowed to int.
            int size = (int) (position - this.lastTimeUs);
            ((ActionRegistry) this.output).sampleMetadata(this.startTimeUs, this.nonReferenceFlag ? 1 : 0, size, offset, null);
        }
        // Units of type 179 do not move the recorded start position; all other types do.
        if (this.nalType != 179) {
            this.lastTimeUs = position;
        }
    }

    /**
     * Same header handling as skipNalHeader, for the zzadp output path.
     */
    public void skipNalHeaderAlt(byte[] data, int offset, int limit) {
        if (this.waitingForNal) {
            int currentOffset = this.nalOffset;
            int headerIndex = (offset + 1) - currentOffset;
            if (headerIndex < limit) {
                this.nonReferenceFlag = ((data[headerIndex] & 192) >> 6) == 0;
                this.waitingForNal = false;
                return;
            }
            this.nalOffset = (limit - offset) + currentOffset;
        }
    }

    /**
     * Same as outputSample, but checks with zzdi.zzf and writes through zzadp.zzs.
     */
    public void outputSampleChecked(long position, boolean ready, int offset) {
        zzdi.zzf(this.startTimeUs != -9223372036854775807L);
        if (this.nalType == 182 && ready && this.seenKeyFrame) {
            long previous = this.lastTimeUs;
            ((zzadp) this.output).zzs(this.startTimeUs, this.nonReferenceFlag ? 1 : 0, (int) (position - previous), offset, null);
        }
        if (this.nalType != 179) {
            this.lastTimeUs = position;
        }
    }
}
