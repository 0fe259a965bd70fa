package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Reads a container format: recognizes it (sniff), then reads samples into the tracks of its output.
 * read returns 0 to continue, 1 when the input must continue at the position set in seekPosition,
 * and -1 at the end of input.
 */
public interface Extractor {
    boolean sniff(DataReader input) throws IOException;

    void init(ExtractorOutput output);

    int read(DataReader input, PositionHolder seekPosition) throws IOException;

    /**
     * Prepares for reading from byte position at time timeUs.
     */
    void seek(long position, long timeUs);

    void release();

    /**
     * Returns the extractor doing the work, this one unless it wraps another.
     */
    Extractor getUnderlyingImplementation();

    /**
     * Returns why the last sniff failed, empty when there is nothing to tell.
     */
    List getSniffFailureDetails();
}
