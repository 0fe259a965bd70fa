/*
 * Merges one bookmark into a track's list. A nearby existing bookmark is updated in place;
 * otherwise the new one is appended. The list comes back sorted by position and capped.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import kotlin.math.abs

object LocalPlaybackBookmarkRules {
    private const val MAX_NOTE_LENGTH = 120
    private const val MAX_BOOKMARKS_PER_TRACK = 100
    private const val DUPLICATE_WINDOW_MS = 1_500L

    fun normalizeNote(note: String?): String {
        return note.orEmpty().trim().take(MAX_NOTE_LENGTH)
    }

    fun upsert(
        bookmarks: List<LocalPlaybackBookmark>,
        bookmark: LocalPlaybackBookmark
    ): List<LocalPlaybackBookmark> {
        // The nearest existing bookmark counts as a duplicate when it lies within the window
        val duplicate = bookmarks.minByOrNull { existing ->
            abs(existing.positionMs - bookmark.positionMs)
        }?.takeIf { abs(it.positionMs - bookmark.positionMs) <= DUPLICATE_WINDOW_MS }

        val next = if (duplicate == null) {
            bookmarks + bookmark
        } else {
            bookmarks.map { existing ->
                if (existing.id == duplicate.id) {
                    // The old id and createdAtMs are kept. For example, an old bookmark at 10_000
                    // and a new one at 11_200 differ by 1_200, which is within 1_500, so the old
                    // bookmark moves to 11_200.
                    duplicate.copy(
                        positionMs = bookmark.positionMs,
                        note = bookmark.note.ifBlank { duplicate.note }
                    )
                } else {
                    existing
                }
            }
        }

        // Because capping happens after sorting, it drops the highest positions, which can include
        // the new bookmark itself.
        return next
            .sortedBy { it.positionMs }
            .take(MAX_BOOKMARKS_PER_TRACK)
    }
}
