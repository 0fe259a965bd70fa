package unnamed

/** How many stations a list save covered and whether it succeeded. */
data class StationListResult(val size: Int, val success: Boolean)
