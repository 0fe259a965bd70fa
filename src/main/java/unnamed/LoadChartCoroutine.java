/*
 * Coroutine body with two modes chosen by mode. Mode 0 loads the chart station list into a
 * RadioGenreViewModel's UI state. Mode 1 forwards a favourite toggle from a PendingStationPlay to
 * its host. create builds a fresh instance with the same target, flag and mode, and invoke calls
 * create and then runs invokeSuspend straight away, returning Unit. Both paths of invokeSuspend
 * return Unit directly, so the work finishes within that single call.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import java.util.Set;

public final class LoadChartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final int mode;
    public final Object target;

    public LoadChartCoroutine(Object obj, boolean z, Continuation continuation3, int t) {
        super(2, continuation3);
        this.mode = t;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation3) {
        int t = this.mode;
        boolean z = this.flag;
        Object obj2 = this.target;
        switch (t) {
            case 0:
                // Mode decides the target's type, so each cast matches the instance being copied;
                // any mode other than 0 is rebuilt as mode 1.
                return new LoadChartCoroutine((RadioGenreViewModel) obj2, z, continuation3, 0);
            default:
                return new LoadChartCoroutine((PendingStationPlay) obj2, z, continuation3, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int t = this.mode;
        Unit r5 = Unit.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation3 = (Continuation) obj2;
        switch (t) {
            case 0:
                LoadChartCoroutine chartCoroutine = (LoadChartCoroutine) create(coroutineScope2, continuation3);
                chartCoroutine.invokeSuspend(r5);
                return r5;
            default:
                LoadChartCoroutine playCoroutine = (LoadChartCoroutine) create(coroutineScope2, continuation3);
                playCoroutine.invokeSuspend(r5);
                return r5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int t = this.mode;
        Unit r6 = Unit.INSTANCE;
        boolean z = this.flag;
        Object obj2 = this.target;
        switch (t) {
            case 0:
                RadioGenreViewModel vm = (RadioGenreViewModel) obj2;
                MutableStateFlow stateFlowImpl = vm.uiStateHolder;
                MediaUtils3.rethrowFailure(obj);
                try {
                    RadioRepository radioRepository = vm.getPlayerRef();
                    Set set = RadioRepository.genreTags;
                    // Stations are loaded for the "top500" key with flag passed through, and the
                    // result goes into a copy of the current FavoritesState before that copy
                    // replaces the flow's value.
                    List chartStations = radioRepository.getStations("top500", z, null);
                    FavoritesState loaded = FavoritesState.copy((FavoritesState) stateFlowImpl.getValue(), 0, 0, null, false, null, null, null, null, false, chartStations, null, null, null, null, false, 64767);
                    stateFlowImpl.getClass();
                    stateFlowImpl.setValue(loaded);
                } catch (Throwable th) {
                    FavoritesState failed = FavoritesState.copy((FavoritesState) stateFlowImpl.getValue(), 0, 0, null, false, null, null, null, null, false, null, null, null, null, null, false, 65279);
                    stateFlowImpl.getClass();
                    stateFlowImpl.setValue(failed);
                }
                return r6;
            default:
                MediaUtils3.rethrowFailure(obj);
                PendingStationPlay pendingStationPlay = (PendingStationPlay) obj2;
                // Both position branches make the same call with station, flag and onFinished, so
                // position does not change the result here.
                switch (pendingStationPlay.position) {
                    case 0:
                        pendingStationPlay.host.onFavoriteToggled(pendingStationPlay.station, z, pendingStationPlay.onFinished);
                        break;
                    default:
                        pendingStationPlay.host.onFavoriteToggled(pendingStationPlay.station, z, pendingStationPlay.onFinished);
                        break;
                }
                return r6;
        }
    }
}
