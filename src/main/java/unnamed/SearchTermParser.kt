package unnamed

/**
 * Search terms for the radio artwork lookups, most specific first, without duplicates.
 */
object SearchTermParser {
    private val TAGS = Regex("\\s*[(\\[][^)\\]]*[)\\]]")
    private val FEATURING = Regex("(?i)\\s+(feat\\.?|ft\\.?|featuring)\\s+.*$")
    private val ARTIST_SEPARATORS = Regex("(?i)\\s*(,|&|/|\\s+x\\s+|\\s+vs\\.?\\s+|\\s+feat\\.?\\s+|\\s+ft\\.?\\s+|\\s+featuring\\s+)\\s*")

    /** The song as given, without bracketed tags, and without a featuring part. */
    @JvmStatic
    fun songTerms(song: String?): List<String> {
        val raw = song?.trim().orEmpty()
        if (raw.isEmpty()) return emptyList()
        val noTags = TAGS.replace(raw, "").trim()
        return distinct(raw, noTags, FEATURING.replace(noTags, "").trim())
    }

    /** The artist as given, then the first of several credited artists. */
    @JvmStatic
    fun artistTerms(artist: String?): List<String> {
        val raw = artist?.trim().orEmpty()
        if (raw.isEmpty()) return emptyList()
        val noTags = TAGS.replace(raw, "").trim()
        return distinct(raw, noTags, ARTIST_SEPARATORS.split(noTags).first().trim())
    }

    private fun distinct(vararg terms: String): List<String> =
        terms.filter { it.isNotEmpty() }.distinctBy { it.lowercase() }
}
