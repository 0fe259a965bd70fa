/*
 * Adapts resolveNowPlayingText on the metadata controller to RadioStationSubtitleResolver. Either
 * input may be null, yet the result is a non-null String, so choosing text when the station or the
 * subtitle is missing is left to the controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStationSubtitleResolver

import kotlin.jvm.internal.FunctionAdapter

internal class NowPlayingTextResolver(
    private val controller: RadioMetadataFragmentController
) : RadioStationSubtitleResolver, FunctionAdapter {
    override fun resolve(
        station: String?,
        providerSubtitle: String?
    ): String {
        // Keeps the argument order: station first, provider subtitle second. Swapping them would
        // resolve the text from the wrong values.
        return controller.resolveNowPlayingText(station, providerSubtitle)
    }

    override fun getFunctionDelegate(): Function<*> = controller::resolveNowPlayingText

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioStationSubtitleResolver && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Matches equals by hashing the wrapped reference.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
