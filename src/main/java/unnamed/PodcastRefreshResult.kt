package unnamed

/** How many rows a podcast source's refresh seeded, and whether it seeded none. */
data class PodcastRefreshResult(val sourceName: String?, val count: Int, val empty: Boolean)
