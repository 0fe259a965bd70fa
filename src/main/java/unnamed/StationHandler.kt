package unnamed

/** Serves the browse entries of some kinds: accepts tells which, load fetches the rows of one. */
interface StationHandler {
    fun accepts(entry: BrowseEntry): Boolean

    suspend fun load(call: FetchCall): FetchResult
}
