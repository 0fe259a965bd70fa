package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * A selection action of the radio genre screen, run off the main thread. Mode 0 adds the selected
 * stations that are not favourites yet to the favourites; mode 1 hides the selected stations that
 * are not hidden yet. The count of stations changed then goes to the main thread, where
 * SuspendBlocks kind 13 (favourites) or 14 (hidden) tells the user and refreshes the screen.
 */
public final class StationSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List stations;
    public final RadioGenreViewModel viewModel;
    public final ViewModelScope scope;
    public final int mode;

    public StationSelectionTask(List stations, RadioGenreViewModel viewModel, ViewModelScope scope,
            Continuation continuation, int mode) {
        super(2, continuation);
        this.stations = stations;
        this.viewModel = viewModel;
        this.scope = scope;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StationSelectionTask(stations, viewModel, scope, continuation, mode);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StationSelectionTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        IntHolder changed = new IntHolder();
        if (mode == 0) {
            for (Object item : stations) {
                Station station = (Station) item;
                // toggleFavorite would remove a favourite again, so those are left as they are.
                if (!RadioStationStore.isFavorite(station.getStationId()) && RadioStationStore.toggleFavorite(station)) {
                    changed.value++;
                }
            }
        } else {
            RadioBlacklist blacklist = new RadioBlacklist(viewModel.getApplication());
            for (Object item : stations) {
                Station station = (Station) item;
                if (!blacklist.isBlacklisted(station)) {
                    blacklist.addStation(station);
                    changed.value++;
                }
            }
        }
        CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.mutex.main, null,
                new SuspendBlocks(scope, changed, null, mode == 0 ? 13 : 14), 2);
        return Unit.INSTANCE;
    }
}
