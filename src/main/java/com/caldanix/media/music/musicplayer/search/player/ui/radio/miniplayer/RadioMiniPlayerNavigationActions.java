/*
 * Groups the callbacks the mini player uses to hand off to other screens: opening a recording,
 * showing or dismissing the radio dialog, showing the podcast dialog, opening the blacklist and
 * the browse context, and logging radio metadata. All seven are final references set once in the
 * constructor and returned as they are by the getters, so the host that builds this object decides
 * what each action does.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioRecordingItemAction;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public final class RadioMiniPlayerNavigationActions {
   @NotNull
   private final RadioRecordingItemAction openRecording;
   @NotNull
   private final Runnable dismissRadioDialog;
   @NotNull
   private final Runnable showPodcastDialog;
   /**
    * Unlike the Runnable actions, this one returns a boolean to its caller; what that result means
    * is decided by the supplier passed in.
    */
   @NotNull
   private final BooleanSupplier showRadioDialog;
   @NotNull
   private final Runnable openRadioBlacklist;
   @NotNull
   private final Runnable openBrowseContext;
   /**
    * Takes one string per call; the text it receives is chosen by whoever calls it.
    */
   @NotNull
   private final Consumer<String> logRadioMeta;

   /**
    * No argument is checked or wrapped; each one is stored exactly as passed.
    */
   public RadioMiniPlayerNavigationActions(@NotNull RadioRecordingItemAction openRecording, @NotNull Runnable dismissRadioDialog, @NotNull Runnable showPodcastDialog, @NotNull BooleanSupplier showRadioDialog, @NotNull Runnable openRadioBlacklist, @NotNull Runnable openBrowseContext, @NotNull Consumer<String> logRadioMeta) {
      this.openRecording = openRecording;
      this.dismissRadioDialog = dismissRadioDialog;
      this.showPodcastDialog = showPodcastDialog;
      this.showRadioDialog = showRadioDialog;
      this.openRadioBlacklist = openRadioBlacklist;
      this.openBrowseContext = openBrowseContext;
      this.logRadioMeta = logRadioMeta;
   }

   @NotNull
   public final Runnable getDismissRadioDialog() {
      return this.dismissRadioDialog;
   }

   @NotNull
   public final Consumer<String> getLogRadioMeta() {
      return this.logRadioMeta;
   }

   @NotNull
   public final Runnable getOpenBrowseContext() {
      return this.openBrowseContext;
   }

   @NotNull
   public final Runnable getOpenRadioBlacklist() {
      return this.openRadioBlacklist;
   }

   @NotNull
   public final RadioRecordingItemAction getOpenRecording() {
      return this.openRecording;
   }

   @NotNull
   public final Runnable getShowPodcastDialog() {
      return this.showPodcastDialog;
   }

   @NotNull
   public final BooleanSupplier getShowRadioDialog() {
      return this.showRadioDialog;
   }
}
