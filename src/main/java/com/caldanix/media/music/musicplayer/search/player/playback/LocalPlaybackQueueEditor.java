/*
 * Contract for changing the playback queue by position, minimum duration or item, reordering it,
 * jumping to a position, or clearing it.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import java.util.List;

public interface LocalPlaybackQueueEditor {
   void removeQueueItem(int position);

   void removeQueueItemsShorterThan(long durationMs);

   void removeQueueItems(List<LocalPlaybackItem> item);

   void moveQueueItem(int fromPosition, int toPosition);

   void setQueuePosition(int position);

   void clearQueue();
}
