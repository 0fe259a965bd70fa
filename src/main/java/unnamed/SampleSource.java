package unnamed;

/**
 * A stream of samples for one track: ready state and reads into a buffer.
 */
public interface SampleSource {
    boolean isReady();

    int readData(FormatHolder holder, InputBuffer buffer, int readFlags);
}
