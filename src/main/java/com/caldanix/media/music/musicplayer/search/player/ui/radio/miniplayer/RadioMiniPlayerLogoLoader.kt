/*
 * Loads a station logo into the mini player's ImageView with Glide and reports the resulting
 * palette and logo URL through a Callback. The caller keeps lastLogoUrl and must store each value
 * passed to onLastLogoUrlChanged, because a call whose filtered URL matches it returns without
 * loading. A generated fallback drawable covers empty URLs, placeholders, Glide failures and
 * exceptions thrown when starting the load. The palette is taken from the loaded bitmap unless
 * forceThemeLedMiniPlayer is set, in which case it is always reported as null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioStationFallbackDrawableFactory
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

import unnamed.ArtworkUrlFilter
import unnamed.ArtworkUtils
import com.bumptech.glide.request.target.Target
import unnamed.PaletteColors
import unnamed.ImageStore

object RadioMiniPlayerLogoLoader {
    private const val TAG = "RadioMiniLogoLoader"

    /**
     * fallbackSurfaceColor tints the fallback drawable and also serves as the fallback colour for
     * palette extraction.
     */
    data class Request(
        val context: Context,
        val imageView: ImageView?,
        val logoUrl: String?,
        val stationName: String?,
        val fallbackSurfaceColor: Int,
        val lastLogoUrl: String,
        val forceThemeLedMiniPlayer: Boolean,
    )

    /**
     * runUiUpdate is false only for the early palette reset in theme-led mode; every other call
     * passes true.
     */
    interface Callback {
        fun onPaletteChanged(
            palette: PaletteColors?,
            runUiUpdate: Boolean,
        )

        fun onLastLogoUrlChanged(logoUrl: String)
    }

    @JvmStatic
    fun load(
        request: Request,
        callback: Callback,
    ) {
        // A missing or detached view ends the call before any callback is made.
        val imageView = request.imageView ?: return
        if (!imageView.isAttachedToWindow) return
        // The reset happens before the same-URL check, so theme-led mode clears the palette even
        // when nothing is reloaded.
        if (request.forceThemeLedMiniPlayer) {
            callback.onPaletteChanged(
                null,
                false
            )
        }
        val fallback = RadioStationFallbackDrawableFactory.build(
            request.context,
            request.stationName,
            request.fallbackSurfaceColor,
            11f,
            12,
        )
        // The comparison uses the filtered URL, so a rejected URL becomes "" and returns early if
        // "" was the last one reported.
        val logoUrl = ArtworkUrlFilter.getValidUrlWithResolver(
            request.logoUrl,
            request.context.contentResolver,
        )
        // Skip reloading when the same logo is already shown.
        if (logoUrl == request.lastLogoUrl) return
        // Recording "" as the last URL means repeated calls with no usable logo return at the
        // same-URL check.
        if (logoUrl.isEmpty()) {
            imageView.setImageDrawable(fallback)
            callback.onPaletteChanged(
                null,
                true
            )
            callback.onLastLogoUrlChanged("")
            return
        }
        try {
            // The resized URL is what Glide requests, while markFailed and clearFailed receive the
            // unresized logoUrl.
            Glide.with(imageView)
                .asBitmap()
                .load(ArtworkUtils.resizeArtworkUrl(128, logoUrl))
                .apply(ArtworkUtils.createSmallOptions())
                .placeholder(fallback)
                .error(fallback)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide also apply its error drawable, which is the
                        // same fallback.
                        ArtworkUrlFilter.markFailed(logoUrl)
                        imageView.setImageDrawable(fallback)
                        callback.onPaletteChanged(
                            null,
                            true
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The palette is extracted on every successful load unless theme-led mode
                        // is on.
                        ArtworkUrlFilter.clearFailed(logoUrl)
                        val palette =
                            if (request.forceThemeLedMiniPlayer) null else resolvePalette(
                                request.context,
                                resource,
                                request.fallbackSurfaceColor
                            )
                        callback.onPaletteChanged(
                            palette,
                            true
                        )
                        return false
                    }
                })
                .into(imageView)
            // This is reported once the request is started, before it completes. A later load
            // failure therefore still leaves this URL as the last one, and the same URL is skipped
            // on the next call.
            callback.onLastLogoUrlChanged(logoUrl)
        } catch (e: Exception) {
            AppLog.w(TAG, "Failed to load station logo", e)
            imageView.setImageDrawable(fallback)
            callback.onPaletteChanged(
                null,
                true
            )
        }
    }

    /**
     * Any exception from palette extraction is turned into a null palette.
     */
    private fun resolvePalette(
        context: Context,
        resource: Bitmap,
        fallbackColor: Int,
    ): PaletteColors? {
        return try {
            ImageStore.extractPalette(resource, fallbackColor)
        } catch (e: Exception) {
            null
        }
    }
}
