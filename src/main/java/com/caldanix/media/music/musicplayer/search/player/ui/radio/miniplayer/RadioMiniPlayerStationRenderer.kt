/*
 * Turns radio playback state into mini-player content and applies it to a card and title view.
 * serviceSnapshot reads the current station fields from the service. display and
 * withPersistedFallback build a Display, and the second fills blank live values with persisted
 * ones. render shows the card, picks the title, then hands the subtitle and logo to
 * caller-supplied SubtitleBinder and LogoLoader callbacks, while hide collapses the card.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer

import android.view.View
import android.widget.TextView

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.RadioPlaybackService

object RadioMiniPlayerStationRenderer {

    private const val TAG = "RadioMiniRenderer"

    data class ServiceSnapshot(
        val stationId: String,
        val title: String?,
        val rawSubtitle: String?,
        val logoUrl: String?,
        val hasStation: Boolean,
    )

    data class Display(
        val stationId: String?,
        val title: String?,
        val defaultTitle: String?,
        val rawSubtitle: String?,
        val logoUrl: String?,
    )

    fun interface SubtitleBinder {
        fun bind(
            stationId: String?,
            rawSubtitle: String?,
        )
    }

    fun interface LogoLoader {
        fun load(
            logoUrl: String?,
            title: String?,
        )
    }

    @JvmStatic
    fun serviceSnapshot(service: RadioPlaybackService?): ServiceSnapshot {
        // The id is trimmed so a whitespace-only id counts as no station; a null service yields an
        // empty id and hasStation false.
        val stationId = service?.currentStationId?.trim().orEmpty()
        return ServiceSnapshot(
            stationId = stationId,
            title = service?.currentStationTitle,
            rawSubtitle = service?.currentStationSubtitle,
            logoUrl = service?.currentStationLogo,
            hasStation = service != null && stationId.isNotEmpty(),
        )
    }

    @JvmStatic
    fun display(
        stationId: String?,
        title: String?,
        defaultTitle: String?,
        rawSubtitle: String?,
        logoUrl: String?,
    ): Display = Display(stationId, title, defaultTitle, rawSubtitle, logoUrl)

    /**
     * Each live value is kept only when it has non-whitespace text, otherwise the persisted one is
     * used, e.g. title "  " with persisted "Morning Mix" gives "Morning Mix"; stationId and
     * defaultTitle pass through unchanged.
     */
    @JvmStatic
    fun withPersistedFallback(
        stationId: String?,
        title: String?,
        defaultTitle: String?,
        rawSubtitle: String?,
        logoUrl: String?,
        persistedTitle: String?,
        persistedSubtitle: String?,
        persistedLogoUrl: String?,
    ): Display = display(
        stationId = stationId,
        title = title.prefer(persistedTitle),
        defaultTitle = defaultTitle,
        rawSubtitle = rawSubtitle.prefer(persistedSubtitle),
        logoUrl = logoUrl.prefer(persistedLogoUrl),
    )

    @JvmStatic
    fun render(
        card: View?,
        titleView: TextView?,
        display: Display,
        subtitleBinder: SubtitleBinder,
        logoLoader: LogoLoader,
    ) {
        // Unpacks the Display into the field-by-field overload so both entry points share one
        // rendering path.
        render(
            card = card,
            titleView = titleView,
            stationId = display.stationId,
            title = display.title,
            defaultTitle = display.defaultTitle,
            rawSubtitle = display.rawSubtitle,
            logoUrl = display.logoUrl,
            subtitleBinder = subtitleBinder,
            logoLoader = logoLoader,
        )
    }

    /**
     * Shows the mini-player card and its radio metadata:
     * - falls back to the default title when the title is blank
     * - delegates subtitle and logo binding to the callers' binder and loader
     */
    @JvmStatic
    fun render(
        card: View?,
        titleView: TextView?,
        stationId: String?,
        title: String?,
        defaultTitle: String?,
        rawSubtitle: String?,
        logoUrl: String?,
        subtitleBinder: SubtitleBinder,
        logoLoader: LogoLoader,
    ) {
        // The card is made visible before its content is bound, so it appears even when title and
        // subtitle are empty.
        card?.visibility = View.VISIBLE
        // A null or whitespace-only title falls back to defaultTitle, e.g. "  " shows
        // defaultTitle, while "  Jazz " shows "Jazz" trimmed.
        titleView?.text = title?.trim()?.takeIf { it.isNotEmpty() } ?: defaultTitle

        // The subtitle is bound before the logo, so a logo failure below cannot leave the subtitle
        // stale.
        subtitleBinder.bind(stationId = stationId, rawSubtitle = rawSubtitle)
        // Only IllegalArgumentException from the loader is logged and swallowed, and the loader
        // receives the untrimmed title; other exceptions still propagate to the caller.
        try {
            logoLoader.load(logoUrl = logoUrl, title = title)
        } catch (e: IllegalArgumentException) {
            AppLog.e(TAG, e.message.orEmpty())
        }
    }

    @JvmStatic
    fun hide(card: View?) {
        // GONE also removes the card from layout, unlike INVISIBLE.
        card?.visibility = View.GONE
    }

    /**
     * Returns the receiver untrimmed when it has visible text, so surrounding spaces in a live
     * value survive.
     */
    private fun String?.prefer(fallback: String?): String? =
        when {
            this?.trim()?.isNotEmpty() == true -> this
            else -> fallback
        }
}
