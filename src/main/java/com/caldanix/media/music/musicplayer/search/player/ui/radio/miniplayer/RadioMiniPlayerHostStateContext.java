/*
 * Holds the fixed state the radio mini player works against: the hosting RadioFragment, a tag
 * string, the mini player fragment controller, its view state, and the lifecycle state of the now
 * playing dialog. All five are final and set once in the constructor, and each getter returns the
 * same reference, so every holder of one instance shares the same view state and dialog lifecycle
 * objects.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;

import org.jetbrains.annotations.NotNull;

public final class RadioMiniPlayerHostStateContext {
   @NotNull
   private final RadioFragment host;
   @NotNull
   private final String tag;
   @NotNull
   private final RadioMiniPlayerFragmentController miniPlayerController;
   @NotNull
   private final RadioMiniPlayerViewState miniPlayerViewState;
   @NotNull
   private final RadioNowPlayingDialogLifecycleState dialogLifecycleState;

   /**
    * Each argument is stored exactly as passed; the tag is kept as a plain string and is not
    * validated.
    */
   public RadioMiniPlayerHostStateContext(@NotNull RadioFragment host, @NotNull String tag, @NotNull RadioMiniPlayerFragmentController miniPlayerController, @NotNull RadioMiniPlayerViewState miniPlayerViewState, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
      this.host = host;
      this.tag = tag;
      this.miniPlayerController = miniPlayerController;
      this.miniPlayerViewState = miniPlayerViewState;
      this.dialogLifecycleState = dialogLifecycleState;
   }

   @NotNull
   public final RadioNowPlayingDialogLifecycleState getDialogLifecycleState() {
      return this.dialogLifecycleState;
   }

   @NotNull
   public final RadioFragment getHost() {
      return this.host;
   }

   @NotNull
   public final RadioMiniPlayerFragmentController getMiniPlayerController() {
      return this.miniPlayerController;
   }

   @NotNull
   public final RadioMiniPlayerViewState getMiniPlayerViewState() {
      return this.miniPlayerViewState;
   }

   @NotNull
   public final String getTag() {
      return this.tag;
   }
}
