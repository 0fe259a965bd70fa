package unnamed

/** The item transforms of a static-list page event: each item through a suspend (item) -> value. */
object PageItems {
    /** The static list with each item replaced by what transform gives for it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun map(event: StaticListEvent, transform: Function2<Any?, Any?, Any?>): StaticListEvent {
        val f = transform as suspend (Any?) -> Any?
        return StaticListEvent(event.data.map { f(it) })
    }

    /** The static list with only the items that predicate, a suspend (item) -> Boolean, accepts. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun filter(event: StaticListEvent, predicate: Function2<Any?, Any?, Any?>): StaticListEvent {
        val f = predicate as suspend (Any?) -> Any?
        return StaticListEvent(event.data.filter { f(it) == true })
    }
}
