package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Names the sub-genre level that the mini player's navigation opened under a placeholder title
 * ("Sub-genre 34"): the title is looked up among the sub-genres of [genreId] and put into the
 * navigation path. A lookup that fails or finds no name leaves the placeholder.
 */
class LoadSubGenresTask(
    private val viewModel: RadioGenreViewModel,
    private val genreId: Int,
    private val subGenreId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val title = RadioGenreViewModel.findNameById(subGenreId, viewModel.getPlayerRef().getCategories("genre_$genreId"))
            if (title != null && !title.isBlank()) viewModel.renamePath(subGenreId, title)
        } catch (e: Throwable) {}
        return Unit
    }
}
