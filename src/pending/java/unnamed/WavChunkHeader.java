package unnamed;

/**
 * The header of a WAV chunk: its id (four ASCII bytes, big-endian) and its size in bytes (little
 * endian).
 */
public final class WavChunkHeader {
    public final int chunkId;
    public final long chunkSize;

    public WavChunkHeader(int chunkId, long chunkSize) {
        this.chunkId = chunkId;
        this.chunkSize = chunkSize;
    }

    /** Peeks the 8 header bytes at the reader's position into scratch, leaving the position as it was. */
    public static WavChunkHeader read(DataReader dataReader, ParsableByteArray scratch) {
        dataReader.peekFully(scratch.data, 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new WavChunkHeader(id, size);
    }
}
