/*
 * Applies a resolved artwork bitmap and routes the asynchronous palette result to caller-supplied
 * setters and callbacks. apply copies the bitmap, stores the copy and a station id, then starts
 * RadioArtworkPaletteResolver. On success, colors go to each setter according to its use-flag. On
 * failure, both colors are cleared, and the two callbacks run in the opposite order to success.
 * Both async paths do nothing once isActive returns false. If palettes are off, the bitmap is null
 * or the copy fails, resolved state is cleared and only onSurfaceApplied runs.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.content.Context
import android.graphics.Bitmap

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStringAction

import androidx.fragment.app.Fragment
import unnamed.RadioUtils2
import unnamed.StringUtils

object RadioResolvedArtworkPaletteCoordinator {
    /**
     * Applies a resolved bitmap and connects its palette output to the caller-owned color actions.
     */
    @JvmStatic
    fun apply(
        fragment: Fragment,
        context: Context,
        bitmap: Bitmap?,
        usePalette: Boolean,
        logPrefix: String?,
        paletteTimeoutMs: Int,
        isActive: RadioBooleanProvider,
        usePrimaryColor: RadioBooleanProvider,
        useSecondaryColor: RadioBooleanProvider,
        resolvedStationId: RadioStringAction,
        bitmapSetter: RadioBitmapStateSetter,
        primaryColorsSetter: RadioPaletteColorsSetter,
        secondaryColorsSetter: RadioPaletteColorsSetter,
        onSurfaceApplied: Runnable,
        onPaletteApplied: Runnable
    ) {
        // On this early exit onPaletteApplied never runs, so callers get only the surface
        // callback.
        if (!usePalette || bitmap == null) {
            clearResolvedArtworkState(
                usePrimaryColor,
                useSecondaryColor,
                resolvedStationId,
                bitmapSetter,
                primaryColorsSetter,
                secondaryColorsSetter
            )
            onSurfaceApplied.run()
            return
        }

        // A null copy is handled exactly like a missing bitmap.
        val safeBitmap = RadioUtils2.copyBitmap(bitmap)
        if (safeBitmap == null) {
            clearResolvedArtworkState(
                usePrimaryColor,
                useSecondaryColor,
                resolvedStationId,
                bitmapSetter,
                primaryColorsSetter,
                secondaryColorsSetter
            )
            onSurfaceApplied.run()
            return
        }

        // The station id passed on is the trimmed logPrefix, with null treated as empty.
        resolvedStationId.run(StringUtils.trim(logPrefix ?: "").toString())
        // The copy, not the caller's bitmap, is stored and handed to the resolver.
        bitmapSetter.set(safeBitmap)
        RadioArtworkPaletteResolver.resolveAsync(
            fragment,
            context,
            safeBitmap,
            paletteTimeoutMs,
            { paletteColors ->
                if (!isActive.get()) return@resolveAsync
                // Use-flags are read when the palette arrives, not when apply was called. A false
                // flag sends null to that setter.
                primaryColorsSetter.set(if (usePrimaryColor.get()) paletteColors else null)
                secondaryColorsSetter.set(if (useSecondaryColor.get()) paletteColors else null)
                // On success the surface callback runs before the palette callback.
                onSurfaceApplied.run()
                onPaletteApplied.run()
            },
            {
                if (!isActive.get()) return@resolveAsync
                // On failure onPaletteApplied is passed as firstCallback, so it runs before
                // onSurfaceApplied, the reverse of the success order.
                clearPaletteColors(
                    primaryColorsSetter,
                    secondaryColorsSetter,
                    onPaletteApplied,
                    onSurfaceApplied
                )
            }
        )
    }

    /**
     * Clears palette outputs and runs both callbacks in the given order.
     */
    @JvmStatic
    fun clearPaletteColors(
        primaryColorsSetter: RadioPaletteColorsSetter,
        secondaryColorsSetter: RadioPaletteColorsSetter,
        firstCallback: Runnable,
        secondCallback: Runnable
    ) {
        // Both colors are nulled before either callback runs, so the callbacks see cleared state.
        primaryColorsSetter.set(null)
        secondaryColorsSetter.set(null)
        firstCallback.run()
        secondCallback.run()
    }

    private fun clearResolvedArtworkState(
        usePrimaryColor: RadioBooleanProvider,
        useSecondaryColor: RadioBooleanProvider,
        resolvedStationId: RadioStringAction,
        bitmapSetter: RadioBitmapStateSetter,
        primaryColorsSetter: RadioPaletteColorsSetter,
        secondaryColorsSetter: RadioPaletteColorsSetter
    ) {
        // The station id and bitmap are always reset, whatever the use-flags say.
        resolvedStationId.run("")
        bitmapSetter.set(null)
        // A color setter is cleared only when its use-flag is false, so a setter whose flag is
        // true keeps its current colors.
        if (!usePrimaryColor.get()) {
            primaryColorsSetter.set(null)
        }
        if (!useSecondaryColor.get()) {
            secondaryColorsSetter.set(null)
        }
    }
}
