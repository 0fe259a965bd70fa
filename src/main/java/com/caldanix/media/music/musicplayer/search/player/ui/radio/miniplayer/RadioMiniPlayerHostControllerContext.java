/*
 * Bundles five fixed collaborators for the radio mini player host into one object: the host state,
 * the content providers, and the chrome, transport and navigation action groups. The constructor
 * keeps each reference as given and every getter returns it unchanged, so one instance can be
 * passed around in place of five separate parameters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import org.jetbrains.annotations.NotNull;

public final class RadioMiniPlayerHostControllerContext {
   @NotNull
   private final RadioMiniPlayerHostStateContext state;
   @NotNull
   private final RadioMiniPlayerContentProviders providers;
   @NotNull
   private final RadioMiniPlayerChromeActions chromeActions;
   @NotNull
   private final RadioMiniPlayerTransportActions transportActions;
   @NotNull
   private final RadioMiniPlayerNavigationActions navigationActions;

   public RadioMiniPlayerHostControllerContext(@NotNull RadioMiniPlayerHostStateContext state, @NotNull RadioMiniPlayerContentProviders providers, @NotNull RadioMiniPlayerChromeActions chromeActions, @NotNull RadioMiniPlayerTransportActions transportActions, @NotNull RadioMiniPlayerNavigationActions navigationActions) {
      this.state = state;
      this.providers = providers;
      this.chromeActions = chromeActions;
      this.transportActions = transportActions;
      this.navigationActions = navigationActions;
   }

   @NotNull
   public final RadioMiniPlayerChromeActions getChromeActions() {
      return this.chromeActions;
   }

   @NotNull
   public final RadioMiniPlayerNavigationActions getNavigationActions() {
      return this.navigationActions;
   }

   @NotNull
   public final RadioMiniPlayerContentProviders getProviders() {
      return this.providers;
   }

   @NotNull
   public final RadioMiniPlayerHostStateContext getState() {
      return this.state;
   }

   @NotNull
   public final RadioMiniPlayerTransportActions getTransportActions() {
      return this.transportActions;
   }
}
