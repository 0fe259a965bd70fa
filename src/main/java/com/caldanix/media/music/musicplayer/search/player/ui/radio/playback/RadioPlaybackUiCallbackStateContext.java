/*
 * Holds the state the playback callback controller reads. Three view and store objects are kept by
 * reference and shared. Four providers supply the added flag, the service, the station label and
 * the current active station id. The providers are stored, not evaluated, so each callback gets
 * values from the moment it fires. All seven must be non-null at construction; only the values the
 * suppliers return can be null, and the controller rejects a null label or a null active station
 * id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.Objects;
import java.util.function.Supplier;

public final class RadioPlaybackUiCallbackStateContext {
    /**
     * Shared by reference: the coordinator receives this same object on every station selection.
     */
    private final RadioMiniPlayerViewState miniPlayerViewState;
    private final RadioSharedMiniDialogState sharedMiniDialogState;
    private final RadioMiniPlayerPendingStationStore pendingMiniStationStore;
    private final RadioBooleanProvider isAddedProvider;
    /**
     * Queried on every callback, and its result is passed on unchecked, so a service that changes
     * between callbacks is picked up.
     */
    private final Supplier<RadioPlaybackService> serviceProvider;
    private final Supplier<String> stationLabelProvider;
    private final Supplier<String> currentActiveStationIdProvider;

    public RadioPlaybackUiCallbackStateContext(
            RadioMiniPlayerViewState miniPlayerViewState,
            RadioSharedMiniDialogState sharedMiniDialogState,
            RadioMiniPlayerPendingStationStore pendingMiniStationStore,
            RadioBooleanProvider isAddedProvider,
            Supplier<RadioPlaybackService> serviceProvider,
            Supplier<String> stationLabelProvider,
            Supplier<String> currentActiveStationIdProvider) {
        this.miniPlayerViewState = Objects.requireNonNull(miniPlayerViewState);
        this.sharedMiniDialogState = Objects.requireNonNull(sharedMiniDialogState);
        this.pendingMiniStationStore = Objects.requireNonNull(pendingMiniStationStore);
        this.isAddedProvider = Objects.requireNonNull(isAddedProvider);
        this.serviceProvider = Objects.requireNonNull(serviceProvider);
        this.stationLabelProvider = Objects.requireNonNull(stationLabelProvider);
        this.currentActiveStationIdProvider = Objects.requireNonNull(currentActiveStationIdProvider);
    }

    public RadioMiniPlayerViewState getMiniPlayerViewState() {
        return miniPlayerViewState;
    }

    public RadioSharedMiniDialogState getSharedMiniDialogState() {
        return sharedMiniDialogState;
    }

    public RadioMiniPlayerPendingStationStore getPendingMiniStationStore() {
        return pendingMiniStationStore;
    }

    /**
     * Named like a predicate but returns the provider itself; callers must call get() on it to
     * read the flag.
     */
    public RadioBooleanProvider isAddedProvider() {
        return isAddedProvider;
    }

    public Supplier<RadioPlaybackService> getServiceProvider() {
        return serviceProvider;
    }

    public Supplier<String> getStationLabelProvider() {
        return stationLabelProvider;
    }

    public Supplier<String> getCurrentActiveStationIdProvider() {
        return currentActiveStationIdProvider;
    }
}
