package unnamed

import kotlin.coroutines.CoroutineContext

internal class SamplingGate(
    private val sourceA: BrowseEntry,
    private val sourceB: ZeroArgAction,
    private val sampler: FallbackRatioPair,
    private val clock: SamplingClock,
    val config: CoroutineContext,
) {
    suspend fun isEnabled(): Boolean {
        // Do not collect if there are no enabled sources
        val enabledSources = CollectionSources.load()
        if (!enabledSources.values.any { it.status.isActive }) {
            return false
        }

        // Note: the sampler order defines priority
        sampler.runSequentially()
        // The primary's non-null answer wins, and the fallback is asked only when it returns null.
        // If both return null, this check passes, but the ratio must still reach the threshold.
        return (sampler.pair.check()
            ?: sampler.fallbackPair.check() ?: true) &&
            sampler.validRatio >= RANDOM_THRESHOLD
    }

    companion object {
        const val ZERO = 0

        // Random number between 0 and 1, drawn once and compared against the sampling ratio
        val RANDOM_THRESHOLD = Math.random()
    }
}
