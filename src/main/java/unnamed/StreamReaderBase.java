package unnamed;

/**
 * The base of AudioStreamState: it keeps the output the reader writes to.
 */
public abstract class StreamReaderBase {
    public final Object output;

    public StreamReaderBase(Object output) {
        this.output = output;
    }
}
