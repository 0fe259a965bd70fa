/*
 * Bundles the chrome, destination and station action groups in immutable fields. The controller
 * takes the tab and view pager providers and the pager position resolver from chrome, the home,
 * favorites and focus-section actions from destinations, and the station id and fragment lookups
 * from station.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import org.jetbrains.annotations.NotNull;

public final class RadioQueueNavigationPagerActions {
    private final RadioQueueNavigationChromeActions chrome;
    private final RadioQueueNavigationDestinationActions destinations;
    private final RadioQueueNavigationStationActions station;

    public RadioQueueNavigationPagerActions(
            @NotNull RadioQueueNavigationChromeActions chrome,
            @NotNull RadioQueueNavigationDestinationActions destinations,
            @NotNull RadioQueueNavigationStationActions station
    ) {
        this.chrome = chrome;
        this.destinations = destinations;
        this.station = station;
    }

    @NotNull
    public final RadioQueueNavigationChromeActions getChrome() {
        return this.chrome;
    }

    @NotNull
    public final RadioQueueNavigationDestinationActions getDestinations() {
        return this.destinations;
    }

    @NotNull
    public final RadioQueueNavigationStationActions getStation() {
        return this.station;
    }
}
