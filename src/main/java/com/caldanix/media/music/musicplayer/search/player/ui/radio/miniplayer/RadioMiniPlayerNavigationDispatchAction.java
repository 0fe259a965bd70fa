/*
 * Callback for one navigation attempt that receives the request id, attempt number, logical tab,
 * target, optional ids, source tab and offset.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RadioMiniPlayerNavigationDispatchAction {
   void dispatch(int requestId, int attempt, int logicalTab, @NotNull String target, @Nullable String primaryId, @Nullable String secondaryId, @Nullable String sourceTab, int sourceOffset);
}
