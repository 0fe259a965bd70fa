package unnamed

/** An event for the podcast browse screen. */
data class PodcastBrowseEvent(val event: Any) : RemoteSearchResultSource
