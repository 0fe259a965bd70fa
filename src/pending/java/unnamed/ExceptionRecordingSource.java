/*
 * Forwards each read to the wrapped ByteSource and, when the delegate fails with an IOException,
 * stores it in capture.exception, replacing any earlier one, before rethrowing; other exceptions
 * propagate unrecorded.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class ExceptionRecordingSource extends DelegatingSource {
    public final ExceptionCapture capture;

    public ExceptionRecordingSource(ExceptionCapture capture, ByteSource delegate) {
        super(delegate);
        this.capture = capture;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        Objects.requireNonNull(sink);
        try {
            return delegate.read(sink, byteCount);
        } catch (Exception e) {
            // the delegate may throw an undeclared IOException; remember it before rethrowing
            if (e instanceof IOException) {
                this.capture.exception = (IOException) e;
            }
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
