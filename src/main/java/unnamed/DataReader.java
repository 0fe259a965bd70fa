package unnamed;

/**
 * Input of an extractor: a stream read at a position, with a peek position that may run ahead of
 * it. The Fully forms with allowEndOfInput return false at the end of input before any byte was
 * read and throw otherwise; read, skip and peek return -1 at the end of input.
 */
public interface DataReader extends DataSourceBase {
    @Override
    int read(byte[] buffer, int offset, int length);

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length);

    int skip(int length);

    boolean skipFully(int length, boolean allowEndOfInput);

    void skipFully(int length);

    int peek(byte[] target, int offset, int length);

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] target, int offset, int length);

    boolean advancePeekPosition(int length, boolean allowEndOfInput);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    /**
     * Returns the length of the input, or -1 when unknown.
     */
    long getLength();
}
