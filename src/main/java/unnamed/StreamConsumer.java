package unnamed;

import java.io.IOException;

/**
 * The StreamConsumer contract that TypedHolder calls: only those members.
 */
public interface StreamConsumer {
    void consume(ReadableStream stream, int length) throws IOException;
}
