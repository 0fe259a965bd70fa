package unnamed

/** The new row count of a podcast source after a refresh. */
data class PodcastCountUpdate(val result: PodcastRefreshResult)
