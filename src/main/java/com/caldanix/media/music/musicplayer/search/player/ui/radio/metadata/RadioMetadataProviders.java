/*
 * Bundles two suppliers, one for the RadioPlaybackService and one for the active station id.
 * Callers read the current value on each get(), not a value captured when the object was built.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.Supplier;

public final class RadioMetadataProviders {
  private final Supplier<RadioPlaybackService> serviceProvider;
  
  private final Supplier<String> activeStationIdProvider;
  
  public RadioMetadataProviders(Supplier<RadioPlaybackService> serviceProvider, Supplier<String> activeStationIdProvider) {
    this.serviceProvider = serviceProvider;
    this.activeStationIdProvider = activeStationIdProvider;
  }
  
  public final Supplier<RadioPlaybackService> getServiceProvider() {
    return this.serviceProvider;
  }
  
  public final Supplier<String> getActiveStationIdProvider() {
    return this.activeStationIdProvider;
  }
}
