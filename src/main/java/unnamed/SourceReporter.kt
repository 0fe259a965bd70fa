package unnamed

/** What CoroutineTask kind 3 runs against: the [source] it resolves and where the outcome goes. */
interface SourceReporter {
    val source: SnapshotSource

    fun report(step: LoadResultStep)
}
