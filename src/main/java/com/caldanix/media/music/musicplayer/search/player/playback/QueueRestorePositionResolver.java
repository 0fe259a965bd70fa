/*
 * Chooses which queue index to restore from a saved audio id and a saved index that may no longer
 * match the queue.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import java.util.List;

import unnamed.Song2;

final class QueueRestorePositionResolver {

    private QueueRestorePositionResolver() {
    }

    /**
     * Resolves the safest 0-based queue index to restore, or -1 for an empty queue.
     */
    public static int resolve(List<Song2> songs, long audioId, int stalePosition) {
        if (songs == null || songs.isEmpty())
            return -1;

        // Fast path for when the saved index still holds the same song.
        if (isValidIndex(songs, stalePosition)
                && songs.get(stalePosition).audioId == audioId)
            return stalePosition;

        // A linear scan where the first match wins, so duplicate ids resolve to the earliest one.
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).audioId == audioId)
                return i;
        }

        // With ids [7, 8] and audioId 9, a saved index of 1 returns 1 and a saved index of 5
        // returns 0.
        return isValidIndex(songs, stalePosition) ? stalePosition : 0;
    }

    private static boolean isValidIndex(List<?> songs, int index) {
        return index >= 0 && index < songs.size();
    }
}
