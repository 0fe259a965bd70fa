package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The refresh ScheduledTask2 4 launches for a station of the genre screen (its view model, the
 * timestamp and the trimmed station id). No code of the program builds ScheduledTask2 at kind 4, and
 * what the refresh does is missing.
 */
public final class StationRefreshTask implements Function2<Object, Object, Object> {
    public final RadioGenreViewModel viewModel;
    public final long timestamp;
    public final String stationId;

    public StationRefreshTask(RadioGenreViewModel viewModel, long timestamp, String stationId, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.timestamp = timestamp;
        this.stationId = stationId;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("StationRefreshTask.invoke: not in the first commit");
    }
}
