/*
 * Supplies the station id and two fragment lookups to the queue navigation controller. The id is
 * kept as a supplier, so browse opening reads it lazily rather than receiving a fixed value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioFragmentByLogicalTabProvider;

import org.jetbrains.annotations.NotNull;

import java.util.function.Supplier;

public final class RadioQueueNavigationStationActions {
    private final Supplier<String> currentActiveStationId;
    /**
     * Used by navigation dispatch, keyed by logical tab.
     */
    private final RadioFragmentByLogicalTabProvider fragmentByLogicalTab;
    /**
     * Shares its type with the field above but is keyed by pager position and used for the
     * transport sync. Swapping the two constructor arguments would still compile but would look
     * fragments up by the wrong index.
     */
    private final RadioFragmentByLogicalTabProvider fragmentByPagerPosition;

    public RadioQueueNavigationStationActions(
            @NotNull Supplier<String> currentActiveStationId,
            @NotNull RadioFragmentByLogicalTabProvider fragmentByLogicalTab,
            @NotNull RadioFragmentByLogicalTabProvider fragmentByPagerPosition
    ) {
        this.currentActiveStationId = currentActiveStationId;
        this.fragmentByLogicalTab = fragmentByLogicalTab;
        this.fragmentByPagerPosition = fragmentByPagerPosition;
    }

    @NotNull
    public final Supplier<String> getCurrentActiveStationId() {
        return this.currentActiveStationId;
    }

    @NotNull
    public final RadioFragmentByLogicalTabProvider getFragmentByLogicalTab() {
        return this.fragmentByLogicalTab;
    }

    @NotNull
    public final RadioFragmentByLogicalTabProvider getFragmentByPagerPosition() {
        return this.fragmentByPagerPosition;
    }
}
