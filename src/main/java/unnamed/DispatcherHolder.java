package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The shared pool that background coroutines run on (kotlinx Dispatchers.Default).
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    /** The same dispatcher, under the name the work callers read. */
    public static final CoroutineDispatcher DEFAULT = defaultDispatcher;

    private DispatcherHolder() {
    }
}
