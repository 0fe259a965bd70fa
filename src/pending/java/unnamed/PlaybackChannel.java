package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Both calls take a time first; openSession returns a handler for its block.
 */
public interface PlaybackChannel
{
    void writeBuffer(final long time, final CancellableContinuation continuation);
    
    KotlinJobCleanupHandler openSession(final long time, final ScheduledBlock block, final CoroutineContext context);
}
