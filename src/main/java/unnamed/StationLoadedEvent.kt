package unnamed

/** A station lookup has finished. */
data class StationLoadedEvent(val result: StationLoadResult)
