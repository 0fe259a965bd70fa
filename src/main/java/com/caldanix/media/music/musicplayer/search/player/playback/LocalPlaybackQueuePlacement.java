/*
 * Chooses where LocalPlaybackQueueClient.enqueue places new items; getEntries exposes the values
 * in declared order.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocalPlaybackQueuePlacement {
   NEXT,
   LAST;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
