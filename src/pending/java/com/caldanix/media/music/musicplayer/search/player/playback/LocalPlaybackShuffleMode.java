package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CodeUtils;
import unnamed.EnumEntries;

/**
 * Shuffle setting for local playback: either OFF or ON.
 */
public enum LocalPlaybackShuffleMode {
   OFF,
   ON;

   private static final EnumEntries $ENTRIES = CodeUtils.asEnumList(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
