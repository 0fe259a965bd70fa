/*
 * Consumes and discards all track input. Sample bytes are either skipped in place or read into a
 * scratch buffer and dropped, and metadata, duration and format calls do nothing.
 */
package unnamed;

public final class ExtractorSink implements ActionRegistry {
    /**
     * Scratch space that every read on this instance reuses. Its 4096-byte size caps each read, so
     * a request for 10000 bytes consumes at most 4096 and returns the count actually read.
     */
    public final byte[] buffer = new byte[4096];

    @Override // unnamed.ActionRegistry
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionInfo encryptionInfo) {
    }

    @Override // unnamed.ActionRegistry
    public final void sampleData(ParsableByteArray parsableByteArray, int length, int part) {
        parsableByteArray.skipBytes(length);
    }

    @Override // unnamed.ActionRegistry
    public final int readData(DataSourceBase dataSourceBase, int length, boolean allowEndOfInput) {
        byte[] bArr = this.buffer;
        int read = dataSourceBase.read(bArr, 0, Math.min(bArr.length, length));
        if (read != -1) {
            return read;
        }
        // At end of input, -1 is returned when the caller allows it. Otherwise
        // CoroutineErrors.unexpectedEndOfInput() is called, and 0 is returned only if that call
        // returns.
        if (allowEndOfInput) {
            return -1;
        }
        CoroutineErrors.unexpectedEndOfInput();
        return 0;
    }

    @Override // unnamed.ActionRegistry
    public final void setDuration(long durationUs) {
    }

    @Override // unnamed.ActionRegistry
    public final void sampleData(int length, ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(length);
    }

    @Override // unnamed.ActionRegistry
    public final int readSampleData(DataSourceBase dataSourceBase, int length, boolean allowEndOfInput) {
        return readData(dataSourceBase, length, allowEndOfInput);
    }

    @Override // unnamed.ActionRegistry
    public final void format(ActionWrapper actionWrapper) {
    }
}
