/*
 * Adds system bar and cutout insets to a view's padding on each inset dispatch, for each enabled
 * side; applySafeDrawingPadding installs the listener and systemBarsAndCutout supplies the
 * amounts.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object EdgeToEdgeInsets {
    @JvmStatic
    @JvmOverloads
    fun applySafeDrawingPadding(
        view: View,
        top: Boolean = true,
        bottom: Boolean = true,
        horizontal: Boolean = true
    ) {
        // Captured once, outside the listener, so repeated dispatches add insets to the original
        // padding rather than stacking on earlier results.
        val initialLeft = view.paddingStart
        val initialTop = view.paddingTop
        val initialRight = view.paddingEnd
        val initialBottom = view.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
            val safeInsets = systemBarsAndCutout(insets)
            // In RTL the start side faces the right edge, so start takes the right inset and end
            // takes the left.
            val rtl = target.layoutDirection == View.LAYOUT_DIRECTION_RTL
            target.setPaddingRelative(
                initialLeft + if (horizontal) (if (rtl) safeInsets.right else safeInsets.left) else 0,
                initialTop + if (top) safeInsets.top else 0,
                initialRight + if (horizontal) (if (rtl) safeInsets.left else safeInsets.right) else 0,
                initialBottom + if (bottom) safeInsets.bottom else 0
            )
            // Returned unconsumed so child views still receive the same insets.
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun systemBarsAndCutout(insets: WindowInsetsCompat): Insets {
        // Type mask covering the system bars and the display cutout
        return insets.getInsets(647)
    }
}
