package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the genres of one level of the radio genre screen ([key]: the root or "genre_<id>") and
 * puts them, with their key, into the view model's state, which ends the loading. A failed fetch
 * only ends the loading and keeps the rows shown.
 */
class LoadGenresTask(
    private val viewModel: RadioGenreViewModel,
    private val key: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val rows = try {
            RadioGenreViewModel.toGenres(viewModel.getPlayerRef().getCategories(key))
        } catch (e: Throwable) {
            null
        }
        val state = viewModel.uiStateHolder
        val current = state.value as FavoritesState
        // Bits of the kept fields: all but genresLoading (8), and with rows genreRows (16) and cacheKey (32).
        state.value = if (rows != null) {
            FavoritesState.copy(current, 0, 0, null, false, rows, key, null, null, false, null, null, null, null, null, false, 0x7fff and (8 or 16 or 32).inv())
        } else {
            FavoritesState.copy(current, 0, 0, null, false, null, null, null, null, false, null, null, null, null, null, false, 0x7fff and 8.inv())
        }
        return Unit
    }
}
