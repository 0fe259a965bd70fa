/*
 * Packet extractor that sorts header packets by their leading bytes. A packet starting with
 * headerSignature creates the audio format, and one starting with tagsSignature adds parsed
 * comment metadata to it. commentsRead lets only the first tags packet after a full reset be
 * parsed. matchesPrefix only peeks, so a rejected packet keeps its position.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusExtractor extends PacketExtractor {
    public boolean commentsRead;
    public static final byte[] tagsSignature = {79, 112, 117, 115, 84, 97, 103, 115};
    public static final byte[] headerSignature = {79, 112, 117, 115, 72, 101, 97, 100};

    @Override
    public final long getDurationUs(ParsableByteArray parsableByteArray) {
        byte[] bArr = parsableByteArray.data;
        // A one-byte packet uses 0 in place of the missing second byte.
        long samplesPerPacketFromOpusPacket = SearchKeyUtils.getPacketDurationSamples(bArr[0], bArr.length > 1 ? bArr[1] : (byte) 0);
        return this.sampleRate * samplesPerPacketFromOpusPacket / 1000000L;
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        if (z) {
            this.commentsRead = false;
        }
    }

    @Override
    public final boolean readHeaders(ParsableByteArray parsableByteArray, long j, FormatHolder formatHolder) throws ParserException {
        boolean matchesPrefix = matchesPrefix(parsableByteArray, headerSignature);
        byte[] bArr2 = tagsSignature;
        if (matchesPrefix) {
            // Copies the whole buffer from index 0 up to limit, whatever the read position is.
            byte[] copyOf = Arrays.copyOf(parsableByteArray.data, parsableByteArray.limit);
            // Byte 9 is read unsigned as the channel count, so 0xFF gives 255 rather than -1.
            int i = copyOf[9] & 255;
            ArrayList buildCodecHeaders = SearchKeyUtils.buildCodecHeaders(copyOf);
            // The format is built only when none exists yet; a repeated header packet leaves it
            // unchanged and still returns true.
            if (((ActionWrapper) formatHolder.format) == null) {
                ActionHolder actionHolder = new ActionHolder();
                actionHolder.containerMimeType = MimeTypeUtils.normalize("audio/ogg");
                actionHolder.mimeType = MimeTypeUtils.normalize("audio/opus");
                actionHolder.channelCount = i;
                actionHolder.sampleRate = 48000;
                actionHolder.initializationData = buildCodecHeaders;
                formatHolder.format = new ActionWrapper(actionHolder);
                return true;
            }
        } else {
            // Both branches dereference the format, so a non-header packet arriving before any
            // header packet throws NullPointerException; a packet matching neither signature
            // returns false.
            if (!matchesPrefix(parsableByteArray, bArr2)) {
                ((ActionWrapper) formatHolder.format).getClass();
                return false;
            }
            ((ActionWrapper) formatHolder.format).getClass();
            if (!this.commentsRead) {
                // Set before parsing, so a later tags packet is ignored even if this one yields no
                // metadata.
                this.commentsRead = true;
                parsableByteArray.skipBytes(bArr2.length);
                DecodedMetadata decodeResult2 = BaseAdapterItem.parseVorbisComments(BundleListFactory.copyOf(BaseAdapterItem.readVorbisCommentHeader(parsableByteArray, false, false).comments));
                // When parsing yields metadata, the existing format is copied and its metadata
                // merged with the new comments; otherwise the format stays as it was.
                if (decodeResult2 != null) {
                    ActionHolder actionHolder2 = ((ActionWrapper) formatHolder.format).buildUpon();
                    actionHolder2.metadata = decodeResult2.buildMetadata(((ActionWrapper) formatHolder.format).metadata);
                    formatHolder.format = new ActionWrapper(actionHolder2);
                    return true;
                }
            }
        }
        return true;
    }

    public static boolean matchesPrefix(ParsableByteArray parsableByteArray, byte[] bArr) {
        boolean z = false;
        // Example: 5 bytes left against an 8-byte signature returns false without reading
        // anything.
        if (parsableByteArray.bytesLeft() < bArr.length) {
            return false;
        }
        int i = parsableByteArray.position;
        byte[] bArr2 = new byte[bArr.length];
        parsableByteArray.readBytes(bArr2, 0, bArr.length);
        parsableByteArray.setPosition(i);
        if (Arrays.equals(bArr2, bArr)) {
            z = true;
        }
        return z;
    }

    public OpusExtractor(int i) {
        super(i);
    }
}
