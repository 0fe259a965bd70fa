package unnamed;

import java.util.List;

/**
 * Errors thrown by the spring frame loop.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** An end listener of a finished spring that this build has no handler for. */
    public static IllegalStateException listenerError(int index, List listeners) {
        return new IllegalStateException("Unhandled animation end listener " + index + ": " + listeners.get(index));
    }
}
