package unnamed;

import androidx.media3.common.ParserException;

/**
 * Reads the packets of one Ogg stream: first its header packets, which build the format, then
 * audio packets whose durations it gives in samples of sampleRate.
 */
public abstract class PacketExtractor {
    public final int kind;
    /** The stream's sample rate, taken from the format once the headers are read; 0 before. */
    public long sampleRate;

    public PacketExtractor(int kind) {
        this.kind = kind;
    }

    /** The duration of an audio packet, in samples. */
    public abstract long getDurationUs(ParsableByteArray packet);

    /**
     * Reads one header packet at position into formatHolder; false once the headers are over.
     */
    public abstract boolean readHeaders(ParsableByteArray packet, long position, FormatHolder formatHolder) throws ParserException;

    /** Starts over; when headers is true the header packets are read again. */
    public void reset(boolean headers) {
        if (headers) {
            sampleRate = 0;
        }
    }
}
