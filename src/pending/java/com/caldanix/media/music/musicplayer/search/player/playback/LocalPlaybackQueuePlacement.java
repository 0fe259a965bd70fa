package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CodeUtils;
import unnamed.EnumList;

/**
 * Where items passed to enqueue are placed: NEXT or LAST.
 */
public enum LocalPlaybackQueuePlacement {
   NEXT,
   LAST;

   private static final EnumList $ENTRIES = CodeUtils.asEnumList(values());

   public static EnumList getEntries() {
      return $ENTRIES;
   }
}
