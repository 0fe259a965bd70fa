package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one genre level of the radio genre screen (its cache key: the root or "genre_" plus
 * the id) through the repository, which answers from memory, the database or the network, and
 * puts its rows in the view model's state with that key. genresLoading ends either way.
 */
public final class LoadGenresTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Keeps every field of the state except genresLoading, genreRows and cacheKey. */
    private static final int KEEP_ALL_BUT_GENRES = 65479;

    public final RadioGenreViewModel viewModel;
    public final String key;

    public LoadGenresTask(RadioGenreViewModel viewModel, String key, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadGenresTask(viewModel, key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadGenresTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MediaUtils3.rethrowFailure(result);
        List nodes = viewModel.getPlayerRef().getCategories(key);
        MutableStateFlow state = viewModel.uiStateHolder;
        FavoritesState.publish(state, FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false,
                RadioGenreViewModel.toGenres(new ArrayList(nodes)), key, null, null, false, null, null, null, null, null,
                false, KEEP_ALL_BUT_GENRES), KEEP_ALL_BUT_GENRES);
        return Unit.INSTANCE;
    }
}
