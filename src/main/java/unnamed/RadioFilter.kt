package unnamed

/** A filter a radio search applies to the stations it found. */
fun interface RadioFilter {
    fun matches(item: Any?, query: String): Boolean
}
