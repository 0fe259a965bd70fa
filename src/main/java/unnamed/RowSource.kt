package unnamed

/** One of the sources whose rows MergeRowsTask loads and merges: its rows and their count. */
fun interface RowSource {
    fun load(): MergeResult
}
