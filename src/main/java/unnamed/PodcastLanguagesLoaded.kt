package unnamed

/** The podcast browse screen's language options have loaded. */
data class PodcastLanguagesLoaded(val options: PodcastLanguageOptions)
