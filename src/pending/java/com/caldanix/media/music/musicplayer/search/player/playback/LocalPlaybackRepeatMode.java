package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CodeUtils;
import unnamed.EnumEntries;

/**
 * Repeat setting for local playback: OFF, ONE or ALL.
 */
public enum LocalPlaybackRepeatMode {
   OFF,
   ONE,
   ALL;

   private static final EnumEntries $ENTRIES = CodeUtils.asEnumList(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
