/*
 * Declares two calls keyed by a time value. One takes a cancellable continuation; the other takes
 * a runnable and a coroutine context and returns a disposable handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface PlaybackChannel
{
    void writeBuffer(final long time, final CancellableContinuation continuation);
    
    DisposableHandle openSession(final long time, final Runnable block, final CoroutineContext context);
}
