/*
 * Decodes MP4-boxed WebVTT samples into cues and, separately, scans the start of a stream for ID3
 * tags ahead of audio frames. decodeAsync walks the top-level boxes in the given byte range, turns
 * each vttc box into one cue, and hands all cues to the output as a single TimeWindow. readSamples
 * peeks through the reader, decodes the first ID3 tag it finds, and leaves the peek position just
 * after the last tag. Both methods reuse the same buffer, so calls on one instance must not
 * overlap.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

public final class Mp4WebvttDecoder implements BlockDecoder {
    public final ParsableByteArray buffer;

    public Mp4WebvttDecoder(int variant) {
        // Variant 1 gets the no-argument buffer; any other variant gets a 10-byte one, the size of
        // the first window readSamples peeks into.
        this.buffer = variant != 1 ? new ParsableByteArray(10) : new ParsableByteArray();
    }

    @Override
    public final void decodeAsync(byte[] data, int offset, int length, TimestampedFlag options, Consumer4 output) {
        CharSequence text;
        ParsableByteArray parsableByteArray = this.buffer;
        // The limit is offset+length, so bytesLeft counts only the slice starting at offset and
        // bytes past it are never read.
        parsableByteArray.reset(offset + length, data);
        parsableByteArray.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (parsableByteArray.bytesLeft() > 0) {
            // Each top-level box needs at least an 8-byte header, size then type; a shorter tail
            // throws instead of being skipped.
            CodeUtils.requireArgument(parsableByteArray.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = parsableByteArray.readInt();
            // "vttc" box
            if (parsableByteArray.readInt() == 1987343459) {
                // Child boxes are walked by remaining size. Example: a 40-byte vttc with a 12-byte
                // settings child and a 20-byte payload child goes 32, then 32-8-4=20, then
                // 20-8-12=0, and the loop ends.
                int remaining = boxSize - 8;
                CharSequence payload = null;
                CaptionBuilder captionBuilder = null;
                while (remaining > 0) {
                    CodeUtils.requireArgument(remaining >= 8, "Incomplete vtt cue box header found.");
                    int childSize = parsableByteArray.readInt();
                    int childType = parsableByteArray.readInt();
                    int afterHeader = remaining - 8;
                    int childLength = childSize - 8;
                    // The child body is decoded as UTF-8 in place and then skipped, so a later
                    // child of the same type replaces the earlier result.
                    String boxText = new String(parsableByteArray.data, parsableByteArray.position, childLength, StandardCharsets.UTF_8);
                    parsableByteArray.skipBytes(childLength);
                    remaining = afterHeader - childLength;
                    // "sttg" settings box, "payl" payload box
                    if (childType == 1937011815) {
                        CueBuilder cueBuilder = new CueBuilder();
                        WebvttParser.parseCueSettings(boxText, cueBuilder);
                        captionBuilder = cueBuilder.toCaptionBuilder();
                    } else if (childType == 1885436268) {
                        payload = WebvttParser.parseCueText(null, boxText.trim(), Collections.EMPTY_LIST);
                    }
                }
                if (payload != null) {
                    text = payload;
                } else {
                    text = "";
                }
                // Settings supply the cue's layout and the text is attached to it; without
                // settings a plain builder carries the text alone, and without a payload the text
                // is empty.
                if (captionBuilder != null) {
                    captionBuilder.text = text;
                    captionBuilder.bitmap = null;
                } else {
                    CueBuilder fallbackBuilder = new CueBuilder();
                    fallbackBuilder.text = text;
                    captionBuilder = fallbackBuilder.toCaptionBuilder();
                }
                cues.add(captionBuilder.build());
            } else {
                // Boxes other than vttc are skipped whole, using their declared size.
                parsableByteArray.skipBytes(boxSize - 8);
            }
        }
        // One TimeWindow is sent per call, even when no cue was found and the list is empty.
        output.accept(new TimeWindow(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final void reset() {
    }

    @Override
    public final DecodeResult decodeBlock(byte[] data, int offset, int length) {
        return DataUtils.parseBytes(this, data, length);
    }

    /**
     * Loops until something other than an ID3 header is read. Each ID3 tag adds its full size,
     * header included, to peekedBytes; only the first tag's bytes are decoded through
     * SampleParser, and later tags are peeked past. Returns that decoded result or null.
     */
    public final DecodedMetadata readSamples(DataReader dataReader, TrackFormat trackFormat, int maxAttempts) {
        ParsableByteArray parsableByteArray;
        int readLength;
        DecodedMetadata decodeResult = null;
        int peekedBytes = 0;
        int attempt = 0;
        while (true) {
            // The window slides one byte per failed attempt. Example: attempt 3 gives start 3 and
            // end 13, one new byte is peeked into index 12, and the window holds stream bytes 3 to
            // 12.
            int start = attempt % 10;
            int end = start + 10;
            parsableByteArray = this.buffer;
            if (start == 0 && attempt != 0) {
                byte[] scratch = parsableByteArray.data;
                // Every tenth attempt the nine newest bytes at indices 10 to 18 move to the front,
                // so the window stays inside the 20-byte array. Example: at attempt 10 they become
                // indices 0 to 8 and the new byte lands at index 9.
                System.arraycopy(scratch, 10, scratch, 0, 9);
            }
            if (attempt == 0) {
                readLength = 10;
            } else {
                readLength = 1;
            }
            try {
                // lets the EOFException handler compile when peekFully declares no checked exception
                if (false) {
                    throw (EOFException) null;
                }
                dataReader.peekFully(parsableByteArray.data, end - readLength, readLength);
            } catch (EOFException unused) {
                // On end of input the peek position is rewound to just after the ID3 tags counted
                // so far, and the first decoded tag, or null, is returned.
                dataReader.resetPeekPosition();
                dataReader.advancePeekPosition(peekedBytes);
                return decodeResult;
            }
            parsableByteArray.setPosition(start);
            parsableByteArray.setLimit(end);
            if (parsableByteArray.bytesLeft() < 3) {
                Assertions.throwIndexOutOfBounds("position=", parsableByteArray.position, ", limit=", parsableByteArray.limit);
                return null;
            }
            int tagId = parsableByteArray.readUnsignedInt24();
            int tagStart = parsableByteArray.position - 3;
            parsableByteArray.position = tagStart;
            // "ID3" tag header
            if (tagId == 4801587) {
                parsableByteArray.skipBytes(6);
                // The body size is the synchsafe int at offset 6 of the 10-byte header, and
                // tagLength adds the header back; a size of 100 gives 110 peeked bytes.
                int tagSize = parsableByteArray.readSynchSafeInt();
                int tagLength = tagSize + 10;
                if (decodeResult == null) {
                    byte[] tagData = new byte[tagLength];
                    System.arraycopy(parsableByteArray.data, tagStart, tagData, 0, 10);
                    dataReader.peekFully(tagData, 10, tagSize);
                    decodeResult = new SampleParser(trackFormat).decode(tagLength, tagData);
                } else {
                    dataReader.advancePeekPosition(tagSize);
                }
                peekedBytes += tagLength;
                // Resetting attempt to zero makes the next pass read a fresh 10-byte header right
                // after this tag.
                attempt = 0;
            } else {
                // Any int for which MpegAudioHeaders.getFrameSize returns -1 counts as a failed
                // attempt; the buffer grows to 20 bytes once, on the first failure, so the sliding
                // window fits.
                if (MpegAudioHeaders.getFrameSize(parsableByteArray.readInt()) == -1) {
                    if (attempt == 0) {
                        parsableByteArray.ensureCapacity(20);
                    }
                    attempt++;
                    if (attempt <= maxAttempts) {
                        continue;
                    }
                }
                // A frame header found, or attempts above maxAttempts, end the scan the same way,
                // with the peek position left just past the ID3 tags.
                dataReader.resetPeekPosition();
                dataReader.advancePeekPosition(peekedBytes);
                return decodeResult;
            }
        }
    }
}
