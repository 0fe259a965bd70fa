package unnamed

/**
 * Parsing of the equalizer settings stored as text: band levels (millibels separated by ";"),
 * preset indexes and bounded strengths. Text that does not parse falls back to the default.
 */
object EqualizerBandUtils {
    @JvmStatic
    fun parseShortInRange(value: String?, defaultValue: Short, minValue: Short, maxValue: Short): Short {
        val parsed = value?.trim()?.toIntOrNull() ?: return defaultValue
        return parsed.coerceIn(minValue.toInt(), maxValue.toInt()).toShort()
    }

    @JvmStatic
    fun parseNonNegativeInt(value: String?, defaultValue: Int): Int {
        val parsed = value?.trim()?.toIntOrNull() ?: return defaultValue
        return if (parsed < 0) defaultValue else parsed
    }

    /**
     * The stored preset index; an index outside 0..presetCount reads as presetCount, the custom
     * preset.
     */
    @JvmStatic
    fun resolvePresetIndex(value: String?, presetCount: Int): Int {
        val parsed = value?.trim()?.toIntOrNull() ?: return presetCount
        return if (parsed in 0..presetCount) parsed else presetCount
    }

    /**
     * "0;0;…" with one zero per band.
     */
    @JvmStatic
    fun zeroedBandsString(bandCount: Int): String = List(bandCount.coerceAtLeast(0)) { "0" }.joinToString(";")

    /**
     * One level per band, each kept within the device's range; missing or unreadable levels are 0.
     */
    @JvmStatic
    fun parseBandLevels(value: String?, bandCount: Int, minimumLevel: Short, maximumLevel: Short): ShortArray {
        val parts = value?.split(';', ',')?.map { it.trim() } ?: emptyList()
        return ShortArray(bandCount.coerceAtLeast(0)) { band ->
            val level = parts.getOrNull(band)?.toIntOrNull() ?: 0
            level.coerceIn(minimumLevel.toInt(), maximumLevel.toInt()).toShort()
        }
    }

    /**
     * Caps boosts: when every band is raised, all are lowered by the smallest boost, so the curve
     * keeps its shape without adding gain that could clip.
     */
    @JvmStatic
    fun limitPositiveGain(levels: ShortArray): ShortArray {
        val minLevel = levels.minOrNull() ?: return levels
        if (minLevel <= 0) return levels
        return ShortArray(levels.size) { (levels[it] - minLevel).toShort() }
    }
}
