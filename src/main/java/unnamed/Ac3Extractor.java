/*
 * Detects and reads raw AC-3 style audio streams. sniff skips any leading tag blocks, then
 * requires four back-to-back frame headers within an 8192-byte search window. init declares the
 * reader's tracks and a seek map. read then feeds chunks of up to 2786 bytes into the reader. seek
 * clears outputStarted, so the next read restarts the reader's timestamp at zero.
 */
package unnamed;

import java.util.List;

public final class Ac3Extractor implements Extractor {
    public final Ac3Reader reader = new Ac3Reader("audio/ac3");
    /**
     * Holds one chunk; its capacity equals the byte count requested in read.
     */
    public final ParsableByteArray buffer = new ParsableByteArray(2786);
    public boolean outputStarted;

    @Override
    public final List getSniffFailureDetails() {
        return BundleList.EMPTY;
    }

    @Override
    public final boolean sniff(DataReader dataReader) {
        ParsableByteArray scratch = new ParsableByteArray(10);
        int headerPosition = 0;
        while (true) {
            byte[] data = scratch.data;
            DefaultExtractorInput input = (DefaultExtractorInput) dataReader;
            input.peekFully(data, 0, 10, false);
            scratch.setPosition(0);
            // Any first three bytes other than 4801587 mean there is no leading tag here, so the
            // sync search starts at headerPosition; otherwise the tag is skipped below and the
            // loop checks again.
            if (scratch.readUnsignedInt24() != 4801587) {
                // The peek is reset and moved to an absolute offset, because advancePeekPosition
                // is relative to the current peek.
                input.peekPosition = 0;
                input.advancePeekPosition(headerPosition, false);
                int validFrameCount = 0;
                int searchPosition = headerPosition;
                while (true) {
                    input.peekFully(scratch.data, 0, 6, false);
                    scratch.setPosition(0);
                    if (scratch.readUnsignedShort() != 2935) {
                        input.peekPosition = 0;
                        searchPosition++;
                        // The search shifts one byte at a time, and a mismatch resets the frame
                        // count, so the four frames must be contiguous; after 8192 bytes it falls
                        // through to return false.
                        if (searchPosition - headerPosition < 8192) {
                            input.advancePeekPosition(searchPosition, false);
                            validFrameCount = 0;
                            continue;
                        }
                    } else {
                        // The fourth consecutive header with sync value 2935 confirms the format.
                        if (++validFrameCount >= 4) {
                            return true;
                        }
                        byte[] headerData = scratch.data;
                        int frameLength;
                        if (headerData.length < 6) {
                            frameLength = -1;
                        } else if (((headerData[5] & 248) >> 3) > 10) {
                            frameLength = ((((headerData[2] & 7) << 8) | (headerData[3] & 255)) + 1) * 2;
                        } else {
                            // Otherwise the top two bits and the low six bits of byte 4 select the
                            // size.
                            byte codeByte = headerData[4];
                            frameLength = AudioFrameUtil.ac3SyncFrameSize((codeByte & 192) >> 6, codeByte & 63);
                        }
                        if (frameLength != -1) {
                            // Six header bytes were already peeked, so only the rest of the frame
                            // is skipped to reach the next header.
                            frameLength -= 6;
                            input.advancePeekPosition(frameLength, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            // A tag header is three marker bytes, three skipped bytes, then a synch-safe size that
            // excludes the 10-byte header, so headerPosition moves by length + 10.
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            headerPosition += length + 10;
            input.advancePeekPosition(length, false);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.reader.createTracks(output, trackIdGenerator);
        output.endTracks();
        output.seekMap(new SeekMapUnset(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.outputStarted = false;
        this.reader.reset();
    }

    @Override
    public final int read(DataReader dataReader, PositionHolder positionHolder) {
        ParsableByteArray parsableByteArray = this.buffer;
        // -1 at end of input is passed straight back; any other count is consumed and 0 is
        // returned.
        int bytesRead = dataReader.read(parsableByteArray.data, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        parsableByteArray.setPosition(0);
        // The limit keeps the reader from seeing stale bytes left by a longer earlier chunk.
        parsableByteArray.setLimit(bytesRead);
        // The first read after construction or a seek starts the reader's timestamp at 0.
        if (!this.outputStarted) {
            this.reader.timeUs = 0L;
            this.outputStarted = true;
        }
        this.reader.consume(parsableByteArray);
        return 0;
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }
}
