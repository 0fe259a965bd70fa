package unnamed

/** Rows loaded (or merged) from row sources, with the count the loads reported. */
data class MergeResult(val rows: List<*>, val count: Int)
