/*
 * Shuffle choices for local playback, OFF or ON; getEntries exposes them in declared order.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocalPlaybackShuffleMode {
   OFF,
   ON;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
