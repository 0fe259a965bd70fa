package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CodeUtils;
import unnamed.EnumEntries;

/**
 * Where items passed to enqueue are placed: NEXT or LAST.
 */
public enum LocalPlaybackQueuePlacement {
   NEXT,
   LAST;

   private static final EnumEntries $ENTRIES = CodeUtils.asEnumList(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
