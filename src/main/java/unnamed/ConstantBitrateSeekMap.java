/*
 * Maps time to byte offsets for a stream with a fixed bitrate. The constructor derives the data
 * size and duration from the start and end positions. getSeekPoints turns a target time into a
 * frame-aligned byte position and gives the seek point plus, when useful, the next frame. With an
 * unknown end (-1) the stream can be seeked only if seekWithoutLength is set; otherwise every seek
 * returns the start position.
 */
package unnamed;

public class ConstantBitrateSeekMap implements SeekMap {
    public final long dataSize;
    public final long durationUs;
    public final boolean seekWithoutLength;
    public final boolean useBitrate;
    public final long endPosition;
    public final int bitrate;
    public final long startPosition;
    public final int frameSize;

    public ConstantBitrateSeekMap(int bitrate, int frameSize, long endPosition, long startPosition, boolean seekWithoutLength, boolean useBitrate) {
        this.endPosition = endPosition;
        this.startPosition = startPosition;
        // A frame size of -1 becomes 1, so the alignment in getSeekPoints never divides by -1 and
        // works at byte granularity.
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        this.seekWithoutLength = seekWithoutLength;
        this.useBitrate = useBitrate;
        if (endPosition == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            long dataSize = endPosition - startPosition;
            this.dataSize = dataSize;
            // Bytes times 8,000,000 divided by bits per second gives microseconds. For example,
            // 1,000,000 bytes at 128,000 bps gives 62,500,000 us (62.5 s).
            this.durationUs = ((Math.max(0L, dataSize) * 8000000) / bitrate);
        }
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1 || this.seekWithoutLength;
    }

    public final boolean isLive() {
        return this.useBitrate;
    }

    @Override
    public final ParamPair getSeekPoints(long timeUs) {
        long dataSize = this.dataSize;
        long startPosition = this.startPosition;
        if (dataSize == -1 && !this.seekWithoutLength) {
            TimePosition seekPoint = new TimePosition(0L, startPosition);
            return new ParamPair(seekPoint, seekPoint);
        }
        int bitrate = this.bitrate;
        long scaledTime = timeUs * bitrate;
        long bitMicrosFactor = 8000000L;
        long targetPosition = scaledTime / bitMicrosFactor;
        long frameBytes = this.frameSize;
        long alignedPosition = (targetPosition / frameBytes) * frameBytes;
        if (dataSize != -1) {
            alignedPosition = Math.min(alignedPosition, dataSize - frameBytes);
        }
        long position = Math.max(alignedPosition, 0L) + startPosition;
        long seekTimeUs = (Math.max(0L, position - startPosition) * bitMicrosFactor) / bitrate;
        TimePosition seekPoint = new TimePosition(seekTimeUs, position);
        if (dataSize == -1 || seekTimeUs >= timeUs) {
            return new ParamPair(seekPoint, seekPoint);
        }
        long nextPosition = position + frameBytes;
        if (nextPosition < endPosition) {
            long nextTimeUs = (Math.max(0L, nextPosition - startPosition) * bitMicrosFactor) / bitrate;
            TimePosition nextSeekPoint = new TimePosition(nextTimeUs, nextPosition);
            return new ParamPair(seekPoint, nextSeekPoint);
        }
        return new ParamPair(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
