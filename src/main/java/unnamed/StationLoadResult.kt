package unnamed

/** What a station lookup found, under the key it was asked for. */
data class StationLoadResult(val result: Any?, val resultKey: String)
