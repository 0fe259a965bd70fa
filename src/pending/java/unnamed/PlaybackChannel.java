package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Both calls take a time first; openSession returns a handler for its block.
 */
public interface PlaybackChannel
{
    void writeBuffer(final long time, final CancellableContinuation continuation);
    
    kotlinx.coroutines.DisposableHandle openSession(final long time, final Runnable block, final CoroutineContext context);
}
