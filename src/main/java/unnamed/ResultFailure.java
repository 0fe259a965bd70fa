package unnamed;

import java.io.Serializable;

/**
 * The failed outcome of a call whose result is held as a plain Object: callers test the outcome
 * with instanceof and fall back to a default value.
 */
public final class ResultFailure implements Serializable {
    /** What the call threw. */
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultFailure && exception.equals(((ResultFailure) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
