package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The browse screen's station repository: fetches stations from the station source in the
 * presenter's scope on the IO dispatcher, and hands each result to the presenter's transient
 * result dispatcher.
 */
public final class BrowseStationRepository {
    public final CoroutineScope scope;
    public final Object stationSource;
    public final Function1 transientResultDispatcher;
    public final CoroutineContext dispatcher = Dispatchers.getIO();

    public BrowseStationRepository(CoroutineScope scope, Object stationSource, Function1 transientResultDispatcher) {
        this.scope = scope;
        this.stationSource = stationSource;
        this.transientResultDispatcher = transientResultDispatcher;
    }
}
