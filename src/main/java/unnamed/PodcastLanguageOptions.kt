package unnamed

/** The language options found for a podcast source in a country. */
data class PodcastLanguageOptions(val sourceMode: SourceChoice, val country: String, val options: List<Any?>)
