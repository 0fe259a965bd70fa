package unnamed

/** A podcast source's catalog refresh has started (nothing was seeded yet). */
data class PodcastRefreshStarted(val sourceName: String?)
