package unnamed

/** A ratio that can be refreshed; getValidRatio gives null while none is known. */
interface RatioSource {
    fun getValidRatio(): Number?

    suspend fun refresh()
}
