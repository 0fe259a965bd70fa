package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CodeUtils;
import unnamed.EnumList;

/**
 * Repeat setting for local playback: OFF, ONE or ALL.
 */
public enum LocalPlaybackRepeatMode {
   OFF,
   ONE,
   ALL;

   private static final EnumList $ENTRIES = CodeUtils.asEnumList(values());

   public static EnumList getEntries() {
      return $ENTRIES;
   }
}
