package unnamed

/** The event StationRefreshCoroutine kind 1 sends once a station list save has finished. */
data class StationListEvent(val result: StationListResult)
