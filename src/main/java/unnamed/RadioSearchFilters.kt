package unnamed

/** Applies a radio search's filter to its results. */
object RadioSearchFilters {
    /** The items of a search that a filter kept. */
    class Result(val matched: List<Any?>)

    fun filter(items: List<Any?>, filter: RadioFilter, query: String): Result =
        Result(items.filter { filter.matches(it, query) })
}
