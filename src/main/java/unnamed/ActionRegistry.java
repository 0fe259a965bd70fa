package unnamed;

/**
 * Output of one track of an extractor: its format, its sample bytes and the metadata of each sample.
 */
public interface ActionRegistry {
    void format(ActionWrapper format);

    /**
     * Appends up to length bytes read from input; returns the count, or -1 at the end of input when allowEndOfInput holds.
     */
    int readData(DataSourceBase input, int length, boolean allowEndOfInput);

    int readSampleData(DataSourceBase input, int length, boolean allowEndOfInput);

    /**
     * Appends length bytes of data to part sampleDataPart of the current sample.
     */
    void sampleData(ParsableByteArray data, int length, int sampleDataPart);

    void sampleData(int length, ParsableByteArray data);

    /**
     * Ends a sample of size bytes at timeUs, written offset bytes before the end of the data given so far.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionInfo cryptoData);

    void setDuration(long durationUs);
}
