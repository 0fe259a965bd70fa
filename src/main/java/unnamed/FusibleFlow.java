package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A flow that can take a buffer and a context into itself.
 */
public interface FusibleFlow {
    /** This flow collected in context through a buffer of capacity with the given overflow. */
    Object fuse(CoroutineContext context, int capacity, BufferOverflow overflow);
}
