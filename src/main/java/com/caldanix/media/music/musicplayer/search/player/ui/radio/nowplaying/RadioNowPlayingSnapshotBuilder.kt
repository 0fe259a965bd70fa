/*
 * Builds the radio now-playing snapshot by merging three sources: the station in
 * CurrentStationStore, a pending mini-player station carried in the Request, and the live values
 * reported by RadioPlaybackService. build first decides which source governs the station's id,
 * name, subtitle and logo, copies the chosen values into a fresh Station, then derives the display
 * text, artwork URL, favorite flag, one-based queue position and transport state. The text comes
 * from FontLoader.buildDisplayTitle and is blanked when empty or made only of digit groups.
 * Artwork falls back from the chosen logo to the station's logo and then its ml value, each passed
 * through ArtworkUrlFilter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

import android.content.ContentResolver
import android.text.TextUtils

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogTransportDirection
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.RadioPlaybackService
import com.privelor.jukebox.model.Station

import unnamed.ArtworkUrlFilter
import unnamed.CurrentStationStore
import unnamed.FontLoader
import unnamed.RadioStationStore

object RadioNowPlayingSnapshotBuilder {

    /**
     * The caller gathers all inputs here. Empty strings, not null, mark the pending mini station
     * and metadata fields as absent, because build tests them with isNotEmpty.
     */
    data class Request(
        val logTag: String,
        val service: RadioPlaybackService?,
        val pendingMiniStationId: String,
        val pendingMiniStationTitle: String,
        val pendingMiniStationSubtitle: String,
        val pendingMiniStationLogo: String,
        val pendingMiniStationSnapshot: Station?,
        val radioNowPlayingOpenedFromSharedRadioMini: Boolean,
        val isPodcastOrAudiobookPlayback: Boolean,
        val fallbackStationName: String,
        val contentResolver: ContentResolver?,
        val currentActiveStationId: String,
        val currentMetadataStationId: String,
        val currentSong: String,
        val currentArtist: String,
        val currentStripSubtitleStationId: String,
        val currentStripSubtitle: String,
        val isPlaying: Boolean,
        val isLoading: Boolean,
        val isCancellableLoading: Boolean,
        val loadingDirection: RadioDialogTransportDirection?
    )

    @JvmStatic
    fun build(request: Request): RadioNowPlayingSnapshot? {
        val service = request.service
        /**
         * Any exception from the store is treated the same as having no current station.
         */
        val currentStation = try {
            CurrentStationStore.getCurrentStation()
        } catch (e: Exception) {
            null
        }
        /**
         * A pending snapshot only counts when its id is set; a snapshot paired with an empty id is
         * ignored.
         */
        val pendingMiniStationSnapshot =
            if (request.pendingMiniStationId.isNotEmpty()) request.pendingMiniStationSnapshot else null
        /**
         * With neither source available there is nothing to show, so callers must handle a null
         * snapshot.
         */
        if (currentStation == null && pendingMiniStationSnapshot == null) return null
        val openedFromSharedMiniSnapshot =
            request.radioNowPlayingOpenedFromSharedRadioMini &&
                pendingMiniStationSnapshot != null
        var stationForDisplay = pendingMiniStationSnapshot ?: currentStation?.let(CurrentStationStore::toStation) ?: return null
        val serviceStationId = service?.currentStationId?.trimToEmpty().orEmpty()
        /**
         * Example: service id "a" and pending id "b" are not aligned, so the pending station wins
         * even if it was not opened from the shared mini player.
         */
        val idsAligned = serviceStationId == request.pendingMiniStationId
        // The pending mini-player station wins when it was opened from the shared mini player
        // or when the service is playing a different station.
        val useMiniStationSnapshot =
            request.pendingMiniStationId.isNotEmpty() &&
                (openedFromSharedMiniSnapshot || !idsAligned)
        if (useMiniStationSnapshot) {
            // If a pending id is set but the Request carries no snapshot, the whole build returns
            // null, even when the store has a current station.
            stationForDisplay = request.pendingMiniStationSnapshot ?: return null
        }
        val stationLogo = stationForDisplay.logo?.trimToEmpty().orEmpty()
        val stationMl = stationForDisplay.ml?.trimToEmpty().orEmpty()
        val serviceStationTitle = service?.currentStationTitle?.trimToEmpty().orEmpty()
        val serviceStationSubtitle = service?.currentStationSubtitle?.trimToEmpty().orEmpty()
        val serviceStationLogo = service?.currentStationLogo?.trimToEmpty().orEmpty()
        val serviceStationLogoUrl = sanitizeArtworkUrl(serviceStationLogo, request.contentResolver)
        /**
         * The service override applies only when the mini snapshot is not chosen, the service
         * reports a non-empty station id, and playback is not a podcast or audiobook. Under it,
         * the service title, subtitle and logo replace the snapshot values even when the subtitle
         * or logo is empty; only the name falls back to the snapshot.
         */
        val hasServiceStationOverride =
            !useMiniStationSnapshot &&
                service != null &&
                serviceStationId.isNotEmpty() &&
                !request.isPodcastOrAudiobookPlayback

        val station = Station().apply {
            setStationIdProperty(
                when {
                    hasServiceStationOverride -> serviceStationId
                    useMiniStationSnapshot -> request.pendingMiniStationId
                    else -> stationForDisplay.getStationIdProperty().trimToEmpty()
                }
            )
            name = when {
                hasServiceStationOverride -> serviceStationTitle.ifEmpty { stationForDisplay.name.trimToEmpty() }
                useMiniStationSnapshot && request.pendingMiniStationTitle.isNotEmpty() -> request.pendingMiniStationTitle
                else -> stationForDisplay.name.trimToEmpty()
            }
            ctqueryString = when {
                hasServiceStationOverride -> serviceStationSubtitle
                useMiniStationSnapshot && request.pendingMiniStationSubtitle.isNotEmpty() -> request.pendingMiniStationSubtitle
                else -> stationForDisplay.ctqueryString.trimToEmpty()
            }
            logo = when {
                hasServiceStationOverride -> serviceStationLogo
                useMiniStationSnapshot && request.pendingMiniStationLogo.isNotEmpty() -> request.pendingMiniStationLogo
                else -> stationLogo
            }
            // Under the override ml is cleared, so the artwork fallback in resolveStationLogoUrl
            // can only use the service logo.
            ml = if (hasServiceStationOverride) "" else stationMl
            // These fields always come from stationForDisplay, even when the service override
            // supplies the id and name.
            genre = stationForDisplay.genre.trimToEmpty()
            genre2 = stationForDisplay.genre2.trimToEmpty()
            genre3 = stationForDisplay.genre3.trimToEmpty()
            mt = stationForDisplay.mt.trimToEmpty()
            lc = stationForDisplay.lc.trimToEmpty()
            brbitrate = stationForDisplay.brbitrate.trimToEmpty()
            cst = stationForDisplay.cst.trimToEmpty()
            uriString = stationForDisplay.uriString.trimToEmpty()
        }
        /**
         * Outside the mini case the service subtitle is used whether or not the override is
         * active. When it is empty, station.ctqueryString is passed to the title builder instead.
         */
        val stationSubtitleForDisplay = if (useMiniStationSnapshot) {
            request.pendingMiniStationSubtitle.trimToEmpty()
        } else {
            serviceStationSubtitle
        }
        /**
         * The override and default branches both pick the service logo, so the store station's own
         * logo reaches the artwork only through the fallback below.
         */
        val stationLogoForLog = when {
            hasServiceStationOverride -> serviceStationLogo
            useMiniStationSnapshot -> request.pendingMiniStationLogo.trimToEmpty()
            else -> serviceStationLogo
        }
        /**
         * The service logo was already sanitized above, so it is reused; only the mini logo needs
         * its own pass.
         */
        val stationLogoUrl = if (useMiniStationSnapshot) {
            sanitizeArtworkUrl(stationLogoForLog, request.contentResolver)
        } else {
            serviceStationLogoUrl
        }

        if (hasServiceStationOverride) {
            AppLog.d(
                request.logTag,
                "SNAPSHOT_SERVICE_OVERRIDE stationId=$serviceStationId sourceStationId=${stationForDisplay.getStationIdProperty().trimToEmpty()} title=${station.name.trimToEmpty()} subtitle=$stationSubtitleForDisplay"
            )
        }

        val stationName = station.name.trimToEmpty()
            .ifEmpty { request.fallbackStationName }
        val stationId = station.getStationIdProperty().trimToEmpty()
        // A logo whose sanitized form is empty is dropped so the station logo is used instead.
        val rawArtworkUrl = if (stationLogoForLog.isNotEmpty() && TextUtils.isEmpty(stationLogoUrl)) {
            ""
        } else {
            // Example: a service logo "x" that sanitizes to empty gives "", so the station logo,
            // then ml, is tried instead.
            stationLogoForLog
        }
        /**
         * Queue position is one-based: a service index of -1 is coerced to 0 and shown as 1, and
         * with no service both position and size are 0.
         */
        return RadioNowPlayingSnapshot(
            station,
            stationName,
            sanitizeNowPlayingText(
                resolveRadioNowPlayingText(
                    request = request,
                    stationId = stationId,
                    subtitle = stationSubtitleForDisplay.ifEmpty { station.ctqueryString }
                )
            ),
            rawArtworkUrl.ifEmpty {
                resolveStationLogoUrl(
                    logo = station.logo,
                    ml = station.ml,
                    contentResolver = request.contentResolver
                )
            },
            RadioStationStore.isFavorite(stationId),
            request.isPlaying,
            request.isLoading,
            request.isCancellableLoading,
            service?.getCurrentIndex()?.coerceAtLeast(0)?.plus(1) ?: 0,
            service?.getCurrentQueueSize()?.coerceAtLeast(0) ?: 0,
            RadioNowPlayingTransportUiState(
                isPlaying = request.isPlaying,
                isLoading = request.isLoading,
                isCancellableLoading = request.isCancellableLoading,
                canPlayPrevious = service?.canPlayPrevious() == true,
                canPlayNext = service?.canPlayNext() == true,
                loadingDirection = request.loadingDirection
            )
        )
    }

    /**
     * Metadata counts only when the trimmed id is non-empty and equals currentMetadataStationId
     * exactly, and both song and artist are non-empty.
     */
    private fun hasMetadataForStation(
        request: Request,
        stationId: String
    ): Boolean {
        val normalizedStationId = stationId.trimToEmpty()
        return normalizedStationId.isNotEmpty() &&
            normalizedStationId == request.currentMetadataStationId &&
            request.currentSong.isNotEmpty() &&
            request.currentArtist.isNotEmpty()
    }

    // True when the text consists only of two to four digit groups of at least four digits each.
    private fun isNumericIdentifierPair(text: String): Boolean {
        // Hyphens, en dashes, em dashes and pipes act as separators. Example: "1234-5678" splits
        // into two digit parts and returns true; "12345" alone has one part and returns false;
        // "1234 abc" returns false.
        val parts = text
            .replace("-", " ")
            .replace("\u2013", " ")
            .replace("\u2014", " ")
            .replace("|", " ")
            .split(Regex("\\s+"))
            .filter { !it.isBlank() }
        if (parts.isEmpty() || parts.size > 4) return false
        val numericLikeCount = parts.count { part ->
            part.all { it.isDigit() } && part.length >= 4
        }
        return numericLikeCount >= 2 && numericLikeCount == parts.size
    }

    private fun resolveRadioNowPlayingText(
        request: Request,
        stationId: String,
        subtitle: String
    ): String {
        // A station without an id falls back to the active station id before checking metadata.
        val effectiveStationId = stationId.ifEmpty { request.currentActiveStationId.trimToEmpty() }
        val hasMetadataForSnapshotStation = hasMetadataForStation(request, effectiveStationId)
        return FontLoader.buildDisplayTitle(
            request.currentSong,
            request.currentArtist,
            effectiveStationId,
            request.currentStripSubtitleStationId,
            request.currentStripSubtitle,
            subtitle,
            hasMetadataForSnapshotStation
        )
    }

    /**
     * The logo is preferred, and ml is tried only when the logo sanitizes to empty; the result may
     * still be empty.
     */
    private fun resolveStationLogoUrl(
        logo: String?,
        ml: String?,
        contentResolver: ContentResolver?
    ): String {
        return sanitizeArtworkUrl(logo, contentResolver)
            .takeIf { it.isNotEmpty() }
            ?: sanitizeArtworkUrl(ml, contentResolver)
    }

    private fun sanitizeArtworkUrl(
        url: String?,
        contentResolver: ContentResolver?
    ): String {
        return ArtworkUrlFilter.getValidUrlWithResolver(url, contentResolver)
    }

    /**
     * Trimming happens first, so whitespace-only text and digit-group identifiers both yield an
     * empty string.
     */
    private fun sanitizeNowPlayingText(text: String): String {
        val normalized = text.trimToEmpty()
        if (normalized.isEmpty()) return ""
        if (isNumericIdentifierPair(normalized)) return ""
        return normalized
    }

    /**
     * A null receiver becomes an empty string, so callers never receive null.
     */
    private fun String?.trimToEmpty(): String = this?.trim().orEmpty()
}
