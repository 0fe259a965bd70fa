/*
 * Sorts radio stations, cycles and normalizes queue view modes, and decides when two stations
 * count as the same. Sorting wraps each station in a StationSortKey once, sorts those keys,
 * unwraps them, then reverses the result when the requested direction differs from the sort's
 * default. No mutable state is shared; only the compiled votes pattern is kept.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

import com.privelor.jukebox.model.Station
import java.util.Locale
import java.util.regex.Pattern

/**
 * Pure logic for radio queue sort bar: sort comparators, view modes, and station identity.
 * No Android types.
 */
object RadioQueueSortPolicy {

  /** Labels are supplied by the caller. */
  fun buildSortOptions(
    stations: List<Station>,
    popularLabel: String,
    nameLabel: String,
  ): List<RadioQueueOption> {
    if (stations.isEmpty()) return emptyList()
    return listOf(
      RadioQueueOption("__sort_popular__", popularLabel),
      RadioQueueOption("__sort_name__", nameLabel),
    )
  }

  fun defaultAscendingForSort(sortId: String): Boolean = sortId == "__sort_name__"

  /**
   * Grid toggle order: list -> 2 -> 3 -> 4 -> list.
   * Unknown/missing values fall back to list.
   */
  fun nextQueueViewMode(currentMode: String?): String = when (currentMode) {
    "grid_2" -> "grid_3"
    "grid_3" -> "grid_4"
    "list" -> "grid_2"
    else -> "list"
  }

  /** Unknown/missing values recover to the default grid_3. */
  fun normalizeQueueViewMode(mode: String?): String {
    // Unlike nextQueueViewMode, which sends unknown modes to list, null and unknown modes here
    // recover to grid_3.
    if (mode == null) return "grid_3"
    return when (mode) {
      "list", "grid_2", "grid_3", "grid_4" -> mode
      else -> "grid_3"
    }
  }

  /**
   * Checks run in order and the first hit wins, so two stations with different ids still match on
   * equal URIs or on trimmed names compared without case, e.g. " Jazz FM" and "jazz fm".
   */
  fun sameStation(a: Station?, b: Station?): Boolean = when {
    a == null || b == null -> false
    // Null-check each: [Station] values may be null.
      else -> when {
        a.stationIdProperty != null && !a.stationIdProperty.isBlank() && a.stationIdProperty == b.stationIdProperty -> true
        a.uriString != null && !a.uriString.isBlank() && a.uriString == b.uriString -> true
        a.name != null && !a.name.isBlank() && b.name != null && !b.name.isBlank()
          && a.name.trim().equals(b.name.trim(), ignoreCase = true) -> true
        else -> false
      }
  }

  fun sortStationsForSelection(
    stations: List<Station>,
    selectedSortId: String,
    sortAscending: Boolean,
  ): List<Station> {
    // Returns a copy even for zero or one station, so the caller never gets its own list back.
    if (stations.size <= 1) return stations.toList()

    // Keys are built once per station, so the regex runs n times rather than once per comparison.
    val keys = stations.map { station -> stationSortKey(station) }

    // Votes and listeners sort descending, with the other count and then the name breaking ties.
    // Any other id, including the popular one, keeps the input order.
    val sorted = when (selectedSortId) {
      "__sort_name__" -> keys.sortedWith(compareBy { it.normalizedName })
      "__sort_votes__" -> keys.sortedWith(
        compareByDescending<StationSortKey> { it.votes }
          .thenByDescending { it.listeners }
          .thenBy { it.normalizedName },
      )
      "__sort_listeners__" -> keys.sortedWith(
        compareByDescending<StationSortKey> { it.listeners }
          .thenByDescending { it.votes }
          .thenBy { it.normalizedName },
      )
      else -> keys
    }

    val ordered = sorted.map { it.station }
    // For name with ascending true, the default matches and the order is A to Z. For votes with
    // ascending true, the default is false, so the list is reversed and the lowest votes come
    // first.
    return if (sortAscending == defaultAscendingForSort(selectedSortId)) ordered else ordered.asReversed()
  }

  /**
   * Stable identity key: prefers id, then URI, then normalized name.
   */
  fun stationIdentityKey(station: Station?): String = when {
    // Every null station shares this empty key.
    station == null -> ""
    // The prefixes keep an id from colliding with a URI or name that has the same text.
    !station.stationIdProperty.isNullOrBlank() ->
      "id:${station.stationIdProperty.trim()}"
    !station.uriString.isNullOrBlank() ->
      "uri:${station.uriString.trim()}"
    else -> "name:${(station.name ?: "").trim().lowercase(Locale.US)}"
  }

  private val VOTES_PATTERN = Pattern.compile("votes:\\s*(\\d+)", Pattern.CASE_INSENSITIVE)

  private fun stationSortKey(station: Station): StationSortKey = StationSortKey(
    station = station,
    votes = extractVotes(station),
    listeners = extractListeners(station),
    normalizedName = (station.name ?: "").lowercase(Locale.US),
  )

  private fun extractVotes(station: Station): Int {
    val voteCount = station.voteCount
    // Only a positive voteCount wins. A zero or null count falls back to parsing, e.g. "Votes: 17"
    // gives 17.
    if (voteCount != null && voteCount > 0) return voteCount
    val match = VOTES_PATTERN.matcher(station.ctqueryString.orEmpty())
    // A digit run too large for Int fails toIntOrNull and counts as 0.
    return if (match.find()) match.group(1)?.toIntOrNull() ?: 0 else 0
  }

  /**
   * A value that is non-numeric or negative after trimming counts as 0 listeners.
   */
  private fun extractListeners(station: Station): Int =
    station.lc?.trim()?.toIntOrNull()?.takeIf { it >= 0 } ?: 0

  data class StationSortKey(
    val station: Station,
    val votes: Int,
    val listeners: Int,
    val normalizedName: String,
  )

}
