package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CodeUtils;
import unnamed.EnumList;

/**
 * Shuffle setting for local playback: either OFF or ON.
 */
public enum LocalPlaybackShuffleMode {
   OFF,
   ON;

   private static final EnumList $ENTRIES = CodeUtils.asEnumList(values());

   public static EnumList getEntries() {
      return $ENTRIES;
   }
}
