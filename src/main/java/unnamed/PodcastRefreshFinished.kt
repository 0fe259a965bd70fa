package unnamed

/** A podcast source's catalog refresh has finished with its count update. */
data class PodcastRefreshFinished(val update: PodcastCountUpdate)
