package unnamed;

/**
 * A SCTE-35 command of two longs: kind 1, time_signal, holds the splice time in 90 kHz ticks and
 * that time as a playback position; kind 0, private_command, holds the identifier and the PTS
 * adjustment.
 */
public final class SpliceTimeCommand extends Scte35SpliceCommand {
    public final long first;
    public final long second;
    public final int kind;

    public SpliceTimeCommand(long first, long second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Reads a splice_time(): a set time_specified flag gives the 33-bit time plus ptsAdjustment,
     * wrapped to 33 bits; otherwise unset (Long.MIN_VALUE + 1).
     */
    public static long parseSpliceTime(long ptsAdjustment, ParsableByteArray data) {
        long firstByte = data.readUnsignedByte();
        long ptsTime = -9223372036854775807L;
        if ((firstByte & 0x80) != 0) {
            ptsTime = ((firstByte & 0x01) << 32) | data.readUnsignedInt();
            ptsTime += ptsAdjustment;
            ptsTime &= 0x1FFFFFFFFL;
        }
        return ptsTime;
    }
}
