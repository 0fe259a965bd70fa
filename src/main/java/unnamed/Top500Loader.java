package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.List;

/**
 * Loads the top stations for the genre screen (kind 0) and publishes them as the state's top rows
 * with topLoading cleared, which completes Top500Fetcher's fetch. reset asks the repository for
 * fresh rows instead of its cache. A failed load keeps the rows shown and only clears topLoading.
 */
public final class Top500Loader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RadioGenreViewModel viewModel;
    public final boolean reset;
    public final int kind;

    public Top500Loader(RadioGenreViewModel viewModel, boolean reset, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.reset = reset;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Top500Loader(this.viewModel, this.reset, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Top500Loader) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RadioGenreViewModel viewModel = this.viewModel;
        MutableStateFlow state = viewModel.uiStateHolder;
        try {
            List stations = viewModel.getPlayerRef().getStations("top500", this.reset, null);
            // Every field but topLoading (bit 8) and topRows (bit 9) keeps its value.
            FavoritesState.publish(state, FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false, null, null, null, null, false, stations,
                    null, null, null, null, false, 64767), 64767);
        } catch (Throwable e) {
            AppLog.w("RADIO_CONTEXT", "TOP500_FETCH_FAILED reset=" + this.reset, e);
            FavoritesState.publish(state, FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false, null, null, null, null, false, null,
                    null, null, null, null, false, 65279), 65279);
        }
        viewModel.isLoading = false;
        return Unit.INSTANCE;
    }
}
