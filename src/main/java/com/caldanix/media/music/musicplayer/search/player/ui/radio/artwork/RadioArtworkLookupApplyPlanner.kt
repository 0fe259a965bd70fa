/*
 * Decides whether a finished radio artist-artwork lookup may be applied by running a fixed chain
 * of checks. The first failing check picks the Action, and later checks are skipped. The chain
 * tests, in order: the in-flight key, download permission, a non-empty URL with an attached
 * fragment, whether the lookup still matches the current song and artist, the station with its
 * metadata, and finally URL validity. The caller fills a Request, calls plan and acts on the
 * returned Plan's flags; the object itself keeps no state between calls.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.content.ContentResolver
import android.text.TextUtils
import unnamed.ArtworkUrlFilter
import unnamed.FontLoader

internal object RadioArtworkLookupApplyPlanner {
    /**
     * One value per check in plan, listed in the order the checks run; APPLY is returned only when
     * every check passes.
     */
    enum class Action {
        SKIP_IN_FLIGHT_MISMATCH,
        SKIP_DOWNLOAD_DISABLED,
        SKIP_EMPTY_OR_DETACHED,
        SKIP_LOOKUP_CHANGED,
        SKIP_STATION_OR_METADATA_MISMATCH,
        SKIP_INVALID_ARTWORK_URL,
        APPLY
    }

    /**
     * A snapshot of the caller's state at the moment the lookup finishes; the string fields may be
     * null or padded with whitespace.
     */
    data class Request(
        val artworkKey: String?,
        val currentArtistArtworkInFlightKey: String?,
        val finalImageUrl: String?,
        val canDownloadRadioArtwork: Boolean,
        val isFragmentAdded: Boolean,
        val stationId: String?,
        val activeStationId: String?,
        val hasMetadataForStation: Boolean,
        val currentSong: String?,
        val currentArtist: String?,
        val contentResolver: ContentResolver?
    )

    /**
     * On skip plans, currentLookupKey and safeArtworkUrl stay empty when the check that fails runs
     * before they are computed; skipReason is empty only for APPLY.
     */
    data class Plan(
        val action: Action,
        val applyResult: String,
        val skipReason: String,
        val artworkKey: String,
        val stationId: String,
        val activeStationId: String,
        val currentLookupKey: String,
        val safeArtworkUrl: String,
        val clearInFlight: Boolean,
        val claimArtworkState: Boolean,
        val markFailure: Boolean,
        val clearFailure: Boolean,
        val refreshReason: String?
    )

    /**
     * Exposed as a static method so Java callers need no INSTANCE reference.
     */
    @JvmStatic
    fun plan(request: Request): Plan {
        /**
         * Keys are trimmed and null becomes "", so later comparisons never see null on this side.
         */
        val artworkKey = request.artworkKey.trimToEmpty()
        val stationId = request.stationId.trimToEmpty()
        val activeStationId = request.activeStationId.trimToEmpty()
        /**
         * The trimmed key is compared with the raw in-flight key, so a null in-flight key never
         * matches. This is the only skip that leaves the in-flight marker alone, since the result
         * belongs to a different lookup.
         */
        if (artworkKey != request.currentArtistArtworkInFlightKey) {
            return skip(
                action = Action.SKIP_IN_FLIGHT_MISMATCH,
                applyResult = "inflight_mismatch",
                skipReason = "inflight_mismatch",
                artworkKey = artworkKey,
                stationId = stationId,
                activeStationId = activeStationId,
                clearInFlight = false
            )
        }
        if (!request.canDownloadRadioArtwork) {
            return skip(
                action = Action.SKIP_DOWNLOAD_DISABLED,
                applyResult = "download_disabled",
                skipReason = "radio_artwork_download_disabled",
                artworkKey = artworkKey,
                stationId = stationId,
                activeStationId = activeStationId,
                clearInFlight = true
            )
        }
        /**
         * Both an empty URL and a detached fragment count as a failure and ask for an
         * "artist_art_empty" refresh.
         */
        if (request.finalImageUrl.isNullOrEmpty() || !request.isFragmentAdded) {
            // When both conditions hold, the empty URL wins: a null URL with a detached fragment
            // gives "empty_url".
            val skipReason = if (request.finalImageUrl.isNullOrEmpty()) "empty_url" else "fragment_not_added"
            return skip(
                action = Action.SKIP_EMPTY_OR_DETACHED,
                applyResult = skipReason,
                skipReason = skipReason,
                artworkKey = artworkKey,
                stationId = stationId,
                activeStationId = activeStationId,
                clearInFlight = true,
                markFailure = true,
                refreshReason = "artist_art_empty"
            )
        }

        /**
         * The key is rebuilt from the song and artist playing now, so a track change during the
         * lookup makes it differ from artworkKey.
         */
        val currentLookupKey = FontLoader.buildLocaleKey(
            request.currentSong.trimToEmpty(),
            request.currentArtist.trimToEmpty()
        )
        if (artworkKey != currentLookupKey) {
            return skip(
                action = Action.SKIP_LOOKUP_CHANGED,
                applyResult = "lookup_changed",
                skipReason = "lookup_changed",
                artworkKey = artworkKey,
                stationId = stationId,
                activeStationId = activeStationId,
                currentLookupKey = currentLookupKey,
                clearInFlight = true
            )
        }

        /**
         * Both station ids are already trimmed, so two null ids become "" and count as equal; the
         * metadata flag must still be true.
         */
        if (!TextUtils.equals(stationId, activeStationId) || !request.hasMetadataForStation) {
            return skip(
                action = Action.SKIP_STATION_OR_METADATA_MISMATCH,
                applyResult = "station_or_metadata_mismatch",
                skipReason = "station_or_metadata_mismatch",
                artworkKey = artworkKey,
                stationId = stationId,
                activeStationId = activeStationId,
                currentLookupKey = currentLookupKey,
                clearInFlight = true
            )
        }

        /**
         * The resolver-backed URL check runs last, after every cheaper check has passed.
         */
        val safeArtworkUrl = ArtworkUrlFilter.getValidUrlWithResolver(
            request.finalImageUrl,
            request.contentResolver
        )
        /**
         * This is the only skip that both claims the artwork state and marks a failure, with an
         * "artist_art_invalid_url" refresh.
         */
        if (safeArtworkUrl.isNullOrEmpty()) {
            return skip(
                action = Action.SKIP_INVALID_ARTWORK_URL,
                applyResult = "invalid_artwork_url",
                skipReason = "invalid_artwork_url",
                artworkKey = artworkKey,
                stationId = stationId,
                activeStationId = activeStationId,
                currentLookupKey = currentLookupKey,
                clearInFlight = true,
                claimArtworkState = true,
                markFailure = true,
                refreshReason = "artist_art_invalid_url"
            )
        }

        /**
         * APPLY is the only outcome with clearFailure true and markFailure false.
         */
        return Plan(
            action = Action.APPLY,
            applyResult = "applied",
            skipReason = "",
            artworkKey = artworkKey,
            stationId = stationId,
            activeStationId = activeStationId,
            currentLookupKey = currentLookupKey,
            safeArtworkUrl = safeArtworkUrl,
            clearInFlight = true,
            claimArtworkState = true,
            markFailure = false,
            clearFailure = true,
            refreshReason = null
        )
    }

    // Builds a plan that does not apply artwork; such a plan never clears the failure state.
    private fun skip(
        action: Action,
        applyResult: String,
        skipReason: String,
        artworkKey: String,
        stationId: String,
        activeStationId: String,
        currentLookupKey: String = "",
        safeArtworkUrl: String = "",
        clearInFlight: Boolean = true,
        claimArtworkState: Boolean = false,
        markFailure: Boolean = false,
        refreshReason: String? = null
    ): Plan {
        // The arguments are positional and many share a type, so their order must track the Plan
        // constructor exactly; clearFailure is fixed to false here.
        return Plan(
            action,
            applyResult,
            skipReason,
            artworkKey,
            stationId,
            activeStationId,
            currentLookupKey,
            safeArtworkUrl,
            clearInFlight,
            claimArtworkState,
            markFailure,
            false,
            refreshReason
        )
    }

    /**
     * For example, "  Song " becomes "Song" and null becomes "".
     */
    private fun String?.trimToEmpty(): String {
        return this?.trim().orEmpty()
    }
}
