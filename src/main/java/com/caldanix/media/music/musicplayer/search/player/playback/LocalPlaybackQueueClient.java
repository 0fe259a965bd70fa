/*
 * Contract for starting playback from a request or adding items to the queue.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import java.util.List;

public interface LocalPlaybackQueueClient {
   void play(LocalPlaybackStartRequest request);

   void enqueue(List<LocalPlaybackItem> item, LocalPlaybackQueuePlacement placement);
}
