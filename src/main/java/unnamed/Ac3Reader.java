/*
 * Turns a byte stream into audio samples through three states: it scans for a sync word, gathers
 * the fixed-size header into headerScratch and parses it, then copies the rest of the frame to the
 * output track. state, bytesRead and lastByte hold progress between consume calls, so a sync word,
 * header or frame may be split across any number of input buffers. createTracks must run before
 * consume, because consume writes to output. A parsed header emits a new format only when the MIME
 * type, channel count or sample rate changes, and each finished frame moves timeUs on by one
 * frame's duration.
 */
package unnamed;

/**
 * Reads an elementary stream of AC-3 and E-AC-3 sync frames (kind 0) or AC-4 sync frames (kind 1)
 * into one audio track: each frame becomes a key-frame sample, and the first header sets the format.
 */
public final class Ac3Reader {
    /**
     * Channels by the acmod field, before the LFE channel.
     */
    public static final int[] CHANNEL_COUNT_BY_ACMOD = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * AC-4 samples per frame by frame_rate_index.
     */
    public static final int[] AC4_SAMPLE_COUNT = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public final String language;
    public final int roleFlags;
    public final String containerMimeType;
    /**
     * 0 for AC-3 and E-AC-3, 1 for AC-4.
     */
    public final int kind;
    /**
     * Sixteen bytes fit the AC-4 header, the larger of the two header sizes (8 for kind 0, 16 for
     * kind 1).
     */
    public final ParsableByteArray headerScratch = new ParsableByteArray(16);
    public String formatId;
    public ActionRegistry output;
    /**
     * 0 while looking for a sync word, 1 while reading a header, 2 while reading a frame.
     */
    public int state;
    public int bytesRead;
    /**
     * This is the previous scanned byte, kept between calls so a sync word split across two
     * buffers is still found; -1 matches no sync byte.
     */
    public int lastByte;
    public int headerSize;
    public int sampleSize;
    public long sampleDurationUs;
    public ActionWrapper format;
    /**
     * Time of the next frame, or -9223372036854775807 (unset) until the extractor sets it.
     */
    public long timeUs = -9223372036854775807L;

    public Ac3Reader(String containerMimeType) {
        this(null, 0, containerMimeType, 0);
    }

    public Ac3Reader(String language, int roleFlags, String containerMimeType, int kind) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
        this.kind = kind;
    }

    /**
     * Only the parsing progress and the clock are cleared; output, formatId and format stay as
     * they are.
     */
    public void reset() {
        state = 0;
        bytesRead = 0;
        lastByte = -1;
        timeUs = -9223372036854775807L;
    }

    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // A new id must be generated before the format and track ids are read.
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        output = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    public void consume(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            if (state == 0) {
                if (skipToNextSync(data)) {
                    state = 1;
                    // The two sync bytes are already in headerScratch, so the header count starts
                    // at 2.
                    bytesRead = 2;
                }
            } else if (state == 1) {
                int toRead = Math.min(data.bytesLeft(), headerSize - bytesRead);
                data.readBytes(headerScratch.data, bytesRead, toRead);
                bytesRead += toRead;
                if (bytesRead == headerSize) {
                    if (parseHeader()) {
                        // The header is part of the frame, so it goes out first, and state 2 keeps
                        // counting from headerSize up to sampleSize.
                        headerScratch.setPosition(0);
                        output.sampleData(headerScratch, headerSize, 0);
                        state = 2;
                    } else {
                        // When a header is rejected, scanning resumes at the current position, and
                        // the bytes already taken for that header are not searched again.
                        state = 0;
                    }
                }
            } else {
                int toRead = Math.min(data.bytesLeft(), sampleSize - bytesRead);
                output.sampleData(data, toRead, 0);
                bytesRead += toRead;
                if (bytesRead == sampleSize) {
                    // Frames read before timeUs is set are still written as data, but they get no
                    // sample metadata.
                    if (timeUs != -9223372036854775807L) {
                        output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
                        timeUs += sampleDurationUs;
                    }
                    state = 0;
                }
            }
        }
    }

    /**
     * Moves past the next sync word (0x0B77, or 0xAC40/0xAC41 for AC-4), putting it at the start of
     * the header scratch; returns false when the data ends first.
     */
    private boolean skipToNextSync(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            int current = data.readUnsignedByte();
            // For kind 0, the pair 0x0B then 0x77 matches, while 0x0B then 0x0B does not, and the
            // second 0x0B becomes lastByte.
            boolean found = kind == 0 ? lastByte == 0x0B && current == 0x77 : lastByte == 0xAC && (current == 0x40 || current == 0x41);
            if (found) {
                headerScratch.data[0] = (byte) lastByte;
                headerScratch.data[1] = (byte) current;
                headerSize = kind == 0 ? 8 : 16;
                lastByte = -1;
                return true;
            }
            lastByte = current;
        }
        return false;
    }

    private boolean parseHeader() {
        byte[] h = headerScratch.data;
        String mimeType;
        int sampleRate;
        int channelCount;
        int sampleCount;
        if (kind == 0) {
            int bsid = (h[5] & 0xF8) >> 3;
            int fscod = (h[4] & 0xC0) >> 6;
            // A bsid above 10 marks an E-AC-3 frame.
            if (bsid > 10) {
                mimeType = "audio/eac3";
                // The 11-bit frame size counts 16-bit words minus one, so a field value of 767
                // gives (767 + 1) * 2 = 1536 bytes.
                sampleSize = ((((h[2] & 0x07) << 8) | (h[3] & 0xFF)) + 1) * 2;
                int blocks;
                if (fscod == 3) {
                    // With fscod 3, the next two bits pick a reduced rate and the block count is
                    // fixed at 6; the -1 entry is rejected by the check below.
                    sampleRate = new int[] {24000, 22050, 16000, -1}[(h[4] & 0x30) >> 4];
                    blocks = 6;
                } else {
                    sampleRate = AudioFrameUtil.SAMPLE_RATE_BY_FSCOD[fscod];
                    blocks = new int[] {1, 2, 3, 6}[(h[4] & 0x30) >> 4];
                }
                channelCount = CHANNEL_COUNT_BY_ACMOD[(h[4] & 0x0E) >> 1] + (h[4] & 0x01);
                // Each block holds 256 samples, so 6 blocks give 1536.
                sampleCount = 256 * blocks;
            } else {
                mimeType = "audio/ac3";
                if (fscod == 3) {
                    return false;
                }
                sampleRate = AudioFrameUtil.SAMPLE_RATE_BY_FSCOD[fscod];
                sampleSize = AudioFrameUtil.ac3SyncFrameSize(fscod, h[4] & 0x3F);
                // After acmod come the mix levels that acmod calls for, then the LFE flag.
                int acmod = (h[6] & 0xE0) >> 5;
                // bit counts from the top of the 16-bit word h[6..7], and starts past the 3 acmod
                // bits. For acmod 2, only the last test adds 2, so bit is 5 and lfeon is (word >>
                // 10) & 1. For acmod 7, the first two tests add 4, so bit is 7.
                int bit = 3;
                if ((acmod & 0x01) != 0 && acmod != 1) {
                    bit += 2;
                }
                if ((acmod & 0x04) != 0) {
                    bit += 2;
                }
                if (acmod == 2) {
                    bit += 2;
                }
                int lfeon = ((((h[6] & 0xFF) << 8) | (h[7] & 0xFF)) >> (15 - bit)) & 0x01;
                channelCount = CHANNEL_COUNT_BY_ACMOD[acmod] + lfeon;
                sampleCount = 1536;
            }
        } else {
            mimeType = "audio/ac4";
            int frameSize = ((h[2] & 0xFF) << 8) | (h[3] & 0xFF);
            int bitOffset = 32;
            // A 16-bit size of 0xFFFF is followed by a 24-bit size, which moves the payload start
            // to bit 56.
            if (frameSize == 0xFFFF) {
                frameSize = ((h[4] & 0xFF) << 16) | ((h[5] & 0xFF) << 8) | (h[6] & 0xFF);
                bitOffset = 56;
            }
            // The total counts the sync and size bytes, the frame, and 2 more bytes when the sync
            // ends in 0x41. For example, a frame size of 1000 with sync 0xAC41 gives 4 + 1000 + 2
            // = 1006.
            sampleSize = bitOffset / 8 + frameSize + ((h[1] & 0xFF) == 0x41 ? 2 : 0);
            int bitstreamVersion = readBits(h, bitOffset, 2);
            bitOffset += 2;
            if (bitstreamVersion == 3) {
                bitOffset += 2;
            }
            // sequence_counter, then b_wait_frames with wait_frames and, when that is non-zero, 2 reserved bits.
            bitOffset += 10;
            boolean waitFrames = readBits(h, bitOffset++, 1) == 1;
            if (waitFrames) {
                bitOffset += readBits(h, bitOffset, 3) > 0 ? 5 : 3;
            }
            sampleRate = readBits(h, bitOffset++, 1) == 1 ? 48000 : 44100;
            int frameRateIndex = readBits(h, bitOffset, 4);
            // Indexes 14 and 15 fall outside the table and give 0, which the check below rejects.
            sampleCount = frameRateIndex < AC4_SAMPLE_COUNT.length ? AC4_SAMPLE_COUNT[frameRateIndex] : 0;
            // The channel count is not read from the AC-4 header; it is always 2.
            channelCount = 2;
        }
        // This rejects frames too short to hold their own header, as well as unknown rates and
        // sample counts.
        if (sampleSize < headerSize || sampleRate <= 0 || sampleCount <= 0) {
            return false;
        }
        // For example, 1536 samples at 48000 Hz give 1000000 * 1536 / 48000 = 32000 microseconds.
        sampleDurationUs = 1000000L * sampleCount / sampleRate;
        if (format == null || format.channelCount != channelCount || format.sampleRate != sampleRate || !mimeType.equals(format.mimeType)) {
            ActionHolder builder = new ActionHolder();
            builder.id = formatId;
            builder.containerMimeType = MimeTypeUtils.normalize(containerMimeType);
            builder.mimeType = mimeType;
            builder.channelCount = channelCount;
            builder.sampleRate = sampleRate;
            builder.language = language;
            builder.roleFlags = roleFlags;
            format = new ActionWrapper(builder);
            output.format(format);
        }
        return true;
    }

    /**
     * Returns count bits of data starting at bit offset, most significant first.
     */
    private static int readBits(byte[] data, int offset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = offset + i;
            // Bit 10 is read from byte 1, at shift 7 - 2 = 5.
            value = (value << 1) | ((data[bit / 8] >> (7 - bit % 8)) & 0x01);
        }
        return value;
    }
}
