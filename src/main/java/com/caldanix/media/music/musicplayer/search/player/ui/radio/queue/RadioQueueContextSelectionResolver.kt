/*
 * Chooses which station in a list should be selected. A station whose id matches the trimmed
 * requested id comes first, then the caller's fallback index, then index 0. The result also
 * reports whether the request matched. resolveVisibleTransport is stricter: without a match it
 * ignores the fallback and returns index 0, and with a match it delegates to resolve.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

import com.privelor.jukebox.model.Station

object RadioQueueContextSelectionResolver {

    data class Result(
        val selectedIndex: Int,
        val stationId: String?,
        val hasRequestedStation: Boolean
    )

    @JvmStatic
    fun resolve(
        stations: List<Station>?,
        fallbackIndex: Int,
        requestedStationId: String?
    ): Result {
        /**
         * A null or empty list still yields index 0, although no station exists there, so callers
         * must check the list before indexing into it.
         */
        if (stations.isNullOrEmpty()) {
            return Result(
                selectedIndex = 0,
                stationId = null,
                hasRequestedStation = false
            )
        }

        val normalizedStationId = requestedStationId?.trim().orEmpty()
        /**
         * A blank or whitespace-only id skips the search entirely, and if several stations share
         * the id, the first one wins.
         */
        val requestedIndex = if (normalizedStationId.isNotEmpty()) {
            stations.indexOfFirst { it.stationIdProperty == normalizedStationId }
        } else {
            -1
        }

        val hasRequestedStation = requestedIndex >= 0
        val selectedIndex = when {
            hasRequestedStation -> requestedIndex
            // With three stations and no match, a fallback of 2 selects 2, while a fallback of 5
            // or -1 falls through to 0.
            fallbackIndex in stations.indices -> fallbackIndex
            else -> 0
        }

        /**
         * The returned stationId is the trimmed request, which equals the matched station's id
         * property.
         */
        return Result(
            selectedIndex = selectedIndex,
            stationId = if (hasRequestedStation) normalizedStationId else null,
            hasRequestedStation = hasRequestedStation
        )
    }

    @JvmStatic
    fun resolveVisibleTransport(
        stations: List<Station>?,
        fallbackIndex: Int,
        requestedStationId: String?
    ): Result {
        if (stations.isNullOrEmpty()) {
            return Result(
                selectedIndex = 0,
                stationId = null,
                hasRequestedStation = false
            )
        }

        val normalizedStationId = requestedStationId?.trim().orEmpty()
        val hasRequestedStation = normalizedStationId.isNotEmpty() &&
            stations.any { it.stationIdProperty == normalizedStationId }

        // Unlike resolve, this path never uses fallbackIndex.
        if (!hasRequestedStation) {
            return Result(
                selectedIndex = 0,
                stationId = null,
                hasRequestedStation = false
            )
        }

        // resolve searches again, and because a match is known to exist, its index wins over the
        // fallback.
        return resolve(
            stations = stations,
            fallbackIndex = fallbackIndex,
            requestedStationId = normalizedStationId
        )
    }
}
