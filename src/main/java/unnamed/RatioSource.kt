package unnamed

/** A ratio that can be refreshed; getValidRatio gives null while none is known. */
interface RatioSource {
    fun getValidRatio(): Number?

    /** Whether collection is on, or null while this source does not say. */
    fun check(): Boolean?

    suspend fun refresh()
}
