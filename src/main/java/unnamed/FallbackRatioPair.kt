/*
 * Reads a ratio from a primary source with a fallback, and refreshes both sources one after the
 * other.
 */
package unnamed

class FallbackRatioPair(val pair: RatioSource, val fallbackPair: RatioSource) {
    // First ratio within [0, 1], else 1.0
    val validRatio: Double
        get() {
            val value1 = pair.getValidRatio()?.toDouble()
            if (value1 != null && (0.0 <= value1 && value1 <= 1.0)) return value1
            val value2 = fallbackPair.getValidRatio()?.toDouble()
            if (value2 != null && (0.0 <= value2 && value2 <= 1.0)) return value2
            return 1.0
        }

    /**
     * The fallback refresh starts only after the primary refresh has returned.
     */
    suspend fun runSequentially() {
        pair.refresh()
        fallbackPair.refresh()
    }
}
