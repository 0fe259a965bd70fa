package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.LruCache
import androidx.palette.graphics.Palette

/**
 * Colours taken from artwork bitmaps with androidx Palette. A swatch the bitmap lacks falls back
 * to the next one asked for, and last to the caller's fallback colour. The player's palettes are
 * kept by cache key, so the same artwork is not sampled twice.
 */
object ImageStore {
    private val playerPalettes = LruCache<String, ArtworkPalette>(32)

    /** The gradient, surface and accent colours of a bitmap; fallbackSurfaceColor stands in for missing swatches. */
    @JvmStatic
    fun extractColors(bitmap: Bitmap, fallbackSurfaceColor: Int): PaletteColors = extractPalette(bitmap, fallbackSurfaceColor)

    /** A light and a dark gradient colour, a dark surface and a vivid accent. */
    @JvmStatic
    fun extractPalette(bitmap: Bitmap, fallbackColor: Int): PaletteColors {
        val palette = Palette.from(bitmap).generate()
        val dominant = palette.getDominantColor(fallbackColor)
        val light = palette.getLightVibrantColor(palette.getLightMutedColor(dominant))
        val dark = palette.getDarkVibrantColor(palette.getDarkMutedColor(dominant))
        val surface = palette.getDarkMutedColor(fallbackColor)
        val accent = palette.getVibrantColor(palette.getMutedColor(light))
        return PaletteColors(light, dark, surface, accent)
    }

    /**
     * The player's palette of a bitmap. The individual theme style follows the artwork's vivid
     * colours, the others its muted ones. With a cache key the result is kept for the next call.
     */
    @JvmStatic
    fun extractPalette(
        context: Context,
        resources: Resources,
        bitmap: Bitmap,
        fallbackBackgroundColor: Int,
        individualStyle: Boolean,
        cacheKey: String?,
    ): ArtworkPalette {
        val key = cacheKey?.let { "$it|$individualStyle|$fallbackBackgroundColor" }
        key?.let { playerPalettes.get(it) }?.let { return it }
        val palette = Palette.from(bitmap).generate()
        val dominant = palette.getDominantColor(fallbackBackgroundColor)
        val top = if (individualStyle) palette.getVibrantColor(dominant) else palette.getMutedColor(dominant)
        val middle = if (individualStyle) palette.getDarkVibrantColor(top) else palette.getDarkMutedColor(top)
        val bottom = palette.getDarkMutedColor(fallbackBackgroundColor)
        val result = ArtworkPalette(
            top, middle, bottom, dominant,
            palette.getVibrantColor(dominant),
            palette.getDarkMutedColor(fallbackBackgroundColor),
            palette.getMutedColor(fallbackBackgroundColor),
        )
        key?.let { playerPalettes.put(it, result) }
        return result
    }

    /** The accent, background and card colours the dynamic theme mixes from the artwork. */
    @JvmStatic
    fun samplePalette(bitmap: Bitmap, fallbackColor: Int): ArtworkPalette {
        val palette = Palette.from(bitmap).generate()
        val dominant = palette.getDominantColor(fallbackColor)
        val background = palette.getDarkMutedColor(fallbackColor)
        val card = palette.getMutedColor(background)
        return ArtworkPalette(dominant, background, card, dominant, palette.getVibrantColor(dominant), background, card)
    }
}
