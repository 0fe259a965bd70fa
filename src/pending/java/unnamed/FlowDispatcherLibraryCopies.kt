package unnamed

/**
 * FlowDispatcher's default kind, moved here unchanged: the genre search step of the radio genre view model. Nothing in
 * the program builds a FlowDispatcher of that kind, and the members it reads (SearchRequest with its query,
 * RadioGenreViewModel's lastRequest, reset and search, SearchType) are not in the first commit, so it stays out of the
 * build; FlowDispatcher does nothing for that kind.
 */
object FlowDispatcherLibraryCopies {
    fun emitSearchRequest(source: Any?, value: Any?) {
        val request = value as SearchRequest
        val viewModel = source as RadioGenreViewModel
        // Stored before the search runs, so the last request is kept even if the search
        // throws.
        viewModel.lastRequest = request
        // The flag is cleared before reset, so one pending reset runs once ahead of the
        // search.
        if (viewModel.pendingReset) {
            viewModel.pendingReset = false
            viewModel.reset()
        }
        viewModel.search(request.query.text, SearchType.GENERAL)
    }
}
