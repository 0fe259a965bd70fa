/*
 * Recognises and reads a raw AC-4 stream with no container. sniff skips any leading ID3 tags, then
 * accepts the data only once four frames in a row start with a sync word and each frame's declared
 * size leads straight to the next header. init registers the one track of an Ac3Reader set to the
 * "audio/ac4" type, and read feeds it the stream in chunks of up to 16384 bytes. The
 * firstSampleRead flag links read and seek: the reader's timestamp is set to zero on the first
 * chunk after construction or after any seek.
 */
package unnamed;

import java.util.List;

public final class Ac4Extractor implements Extractor {
    public final Ac3Reader ac4Reader = new Ac3Reader(null, 0, "audio/ac4", 1);
    public boolean firstSampleRead;
    public final ParsableByteArray scratchBuffer = new ParsableByteArray(16384);

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final boolean sniff(DataReader dataReader) {
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPosition = 0;
        while (true) {
            // The cast means sniff works only with a DefaultExtractorInput; any other DataReader
            // throws ClassCastException.
            DefaultExtractorInput input = (DefaultExtractorInput) dataReader;
            input.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker; skip leading ID3 tags
            if (scratch.readUnsignedInt24() != 4801587) {
                input.peekPosition = 0;
                input.advancePeekPosition(startPosition, false);
                int validFramesCount = 0;
                int headerPosition = startPosition;
                while (true) {
                    int headerSize = 7;
                    input.peekFully(scratch.data, 0, 7, false);
                    scratch.setPosition(0);
                    int syncWord = scratch.readUnsignedShort();
                    // On a non-sync word the scan restarts one byte further on, and the run of
                    // valid frames goes back to zero.
                    if (syncWord != 44096 && syncWord != 44097) {
                        input.peekPosition = 0;
                        headerPosition++;
                        // Give up after scanning 8 KiB without finding a sync word
                        if (headerPosition - startPosition < 8192) {
                            input.advancePeekPosition(headerPosition, false);
                            validFramesCount = 0;
                            continue;
                        }
                    } else {
                        if (++validFramesCount >= 4) {
                            return true;
                        }
                        byte[] header = scratch.data;
                        int frameSize;
                        if (header.length < 7) {
                            frameSize = -1;
                        } else {
                            // A 16-bit size of 65535 means the real size is the 24-bit value in
                            // bytes 4 to 6 with a 7-byte header; any other value uses a 4-byte
                            // header. Example: bytes 2 and 3 of 0x01 0x00 give size 256, header 4,
                            // plus 2 for sync word 44097, so the frame is 262 bytes.
                            int size = (header[2] & 0xff) << 8 | header[3] & 0xff;
                            if (size == 65535) {
                                size = (header[4] & 0xff) << 16 | (header[5] & 0xff) << 8 | header[6] & 0xff;
                            } else {
                                headerSize = 4;
                            }
                            // Sync word 44097 carries a CRC word after the header
                            if (syncWord == 44097) {
                                headerSize += 2;
                            }
                            frameSize = size + headerSize;
                        }
                        if (frameSize != -1) {
                            // The 7 header bytes were already peeked, so 262 becomes an advance of
                            // 255 and the peek lands on the next frame's sync word.
                            frameSize -= 7;
                            input.advancePeekPosition(frameSize, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            scratch.skipBytes(3);
            // ID3 sizes are synch-safe, using 7 bits per byte, and exclude the 10-byte tag header,
            // which is why startPosition adds 10.
            int tagLength = scratch.readSynchSafeInt();
            startPosition += tagLength + 10;
            input.advancePeekPosition(tagLength, false);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.ac4Reader.createTracks(extractorOutput, new TrackIdGenerator(0, 1));
        extractorOutput.endTracks();
        extractorOutput.seekMap(new DurationSeekMap(-9223372036854775807L));
    }

    @Override
    public final int read(DataReader dataReader, PositionHolder positionHolder) {
        ParsableByteArray parsableByteArray = this.scratchBuffer;
        int read = dataReader.read(parsableByteArray.data, 0, 16384);
        // Returns -1 at end of input and 0 otherwise, so the caller keeps calling read until the
        // stream ends.
        if (read == -1) {
            return -1;
        }
        parsableByteArray.setPosition(0);
        parsableByteArray.setLimit(read);
        if (!this.firstSampleRead) {
            this.ac4Reader.timeUs = 0L;
            this.firstSampleRead = true;
        }
        this.ac4Reader.consume(parsableByteArray);
        return 0;
    }

    @Override
    public final void seek(long j, long j2) {
        // Both positions are ignored; seeking only clears the timing flag and the reader's
        // buffered state.
        this.firstSampleRead = false;
        this.ac4Reader.reset();
    }

    @Override
    public final void release() {
    }

    @Override
    public final List getSniffFailureDetails() {
        return BundleList.EMPTY;
    }
}
