/*
 * Decides what the radio mini player shows: a pending station the caller has queued, the station
 * the playback service reports, or the last current station saved in CurrentStationStore. resolve
 * reads the store once up front. The saved name, category and logo then fill gaps in the pending
 * or service fields through withPersistedFallback, or form the whole display when neither applies.
 * The Result also tells the caller when its pending station entry can be dropped. Logo URLs are
 * resolved by trying the logo field first and ml second.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer

import android.content.ContentResolver

import com.privelor.jukebox.model.CurrentStation
import com.privelor.jukebox.model.Station

import unnamed.ArtworkUrlFilter
import unnamed.CurrentStationStore

object RadioMiniPlayerDisplayResolver {
    /**
     * An empty pendingMiniStationId means there is no pending station; the other pending fields
     * are then ignored.
     */
    data class Request(
        val serviceSnapshot: RadioMiniPlayerStationRenderer.ServiceSnapshot,
        val pendingMiniStationId: String,
        val pendingMiniStationTitle: String,
        val pendingMiniStationSubtitle: String,
        val pendingMiniStationLogo: String,
        val pendingMiniStationSnapshot: Station?,
        val radioNowPlayingOpenedFromSharedRadioMini: Boolean,
        val currentActiveStationId: String,
        val contentResolver: ContentResolver?,
    )

    /**
     * A null display means there is nothing to show. clearPendingMiniStation asks the caller to
     * reset its pending fields.
     */
    data class Result(
        val display: RadioMiniPlayerStationRenderer.Display?,
        val clearPendingMiniStation: Boolean,
    )

    /**
     * Any exception thrown while reading the store is swallowed and treated as no saved station.
     */
    private fun cachedSnapshotOrNull(): CurrentStation? {
        return try {
            CurrentStationStore.getCurrentStation()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun resolve(request: Request): Result {
        val requestedStationId = request.serviceSnapshot.stationId
        // The lock needs both the shared-mini flag and a non-null Station snapshot. With pending
        // "42" and service "42", hasPendingStation is false without the lock and true with it.
        val hasLockedOpenStation =
            request.radioNowPlayingOpenedFromSharedRadioMini &&
                request.pendingMiniStationSnapshot != null
        // A pending station wins while the service still plays another one, or when opened from the shared mini player.
        val hasPendingStation = request.pendingMiniStationId.isNotEmpty() &&
            (hasLockedOpenStation || requestedStationId != request.pendingMiniStationId)
        val prefersPendingStation = hasPendingStation
        val snapshot = cachedSnapshotOrNull()
        val snapshotName = snapshot?.name
        val snapshotCategory = snapshot?.ctqueryString
        // Stays null when there is no saved station, so the fallbacks passed below are null as
        // well.
        val snapshotLogo = snapshot?.let {
            resolveStationLogoUrl(it.logo, it.ml, request.contentResolver)
        }

        // The branches are checked in order: pending station, then the service's station, then the
        // saved station alone.
        return when {
            prefersPendingStation -> {
                Result(
                    display = RadioMiniPlayerStationRenderer.withPersistedFallback(
                        stationId = request.pendingMiniStationId,
                        title = request.pendingMiniStationTitle,
                        defaultTitle = "Online radio",
                        rawSubtitle = request.pendingMiniStationSubtitle,
                        logoUrl = request.pendingMiniStationLogo,
                        persistedTitle = snapshotName,
                        persistedSubtitle = snapshotCategory,
                        persistedLogoUrl = snapshotLogo,
                    ),
                    clearPendingMiniStation = false,
                )
            }

            // The display id comes from currentActiveStationId, not from
            // serviceSnapshot.stationId, which is used only for the clear check.
            request.serviceSnapshot.hasStation -> {
                Result(
                    display = RadioMiniPlayerStationRenderer.withPersistedFallback(
                        stationId = request.currentActiveStationId,
                        title = request.serviceSnapshot.title,
                        defaultTitle = "Online radio",
                        rawSubtitle = request.serviceSnapshot.rawSubtitle,
                        logoUrl = request.serviceSnapshot.logoUrl,
                        persistedTitle = snapshotName,
                        persistedSubtitle = snapshotCategory,
                        persistedLogoUrl = snapshotLogo,
                    ),
                    // The service now plays the pending station, so the pending entry can be dropped.
                    clearPendingMiniStation = request.pendingMiniStationId.isNotEmpty() &&
                        requestedStationId == request.pendingMiniStationId,
                )
            }

            else -> {
                // When the cached read returned null, the store is read again here through the
                // same guarded read, so an exception from it counts as no snapshot.
                val persistedSnapshot = snapshot ?: cachedSnapshotOrNull()
                if (persistedSnapshot == null) {
                    Result(
                        display = null,
                        clearPendingMiniStation = false,
                    )
                } else {
                    // The saved name is also the default title, so this branch never falls back to
                    // "Online radio". A null stationId is passed on as "".
                    Result(
                        display = RadioMiniPlayerStationRenderer.display(
                            stationId = persistedSnapshot.stationId.trimToEmpty(),
                            title = persistedSnapshot.name,
                            defaultTitle = persistedSnapshot.name,
                            rawSubtitle = persistedSnapshot.ctqueryString,
                            logoUrl = resolveStationLogoUrl(
                                persistedSnapshot.logo,
                                persistedSnapshot.ml,
                                request.contentResolver,
                            ),
                        ),
                        clearPendingMiniStation = false,
                    )
                }
            }
        }
    }

    /**
     * Returns the filtered logo when it is non-empty, otherwise the filtered ml. The result is an
     * empty string when neither passes the filter.
     */
    private fun resolveStationLogoUrl(
        logo: String?,
        ml: String?,
        contentResolver: ContentResolver?,
    ): String {
        val primary = ArtworkUrlFilter.getValidUrlWithResolver(logo, contentResolver)
        return if (primary.isNotEmpty()) primary else ArtworkUrlFilter.getValidUrlWithResolver(ml, contentResolver)
    }

    private fun String?.trimToEmpty(): String = this?.trim().orEmpty()
}
