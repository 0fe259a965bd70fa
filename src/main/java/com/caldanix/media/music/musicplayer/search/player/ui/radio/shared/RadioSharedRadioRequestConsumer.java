/*
 * Handles a pending shared-station request on the radio screen. The target comes from
 * initialTarget or, failing that, from targetProvider. While the overlay is still present, the
 * target is stored and the layout restored without starting anything. Once the overlay is removed,
 * the target is resolved to a station, and when that station has an id, the share flow is started
 * with it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;
import com.privelor.jukebox.model.Station;

import unnamed.SharedStationData;

public final class RadioSharedRadioRequestConsumer {
    public static final RadioSharedRadioRequestConsumer INSTANCE = new RadioSharedRadioRequestConsumer();

    private RadioSharedRadioRequestConsumer() {
    }

    public static final void consume(
            SharedStationData initialTarget,
            RadioShareTargetProvider targetProvider,
            boolean overlayRemoved,
            RadioShareTargetStateSetter targetStateSetter,
            Runnable restoreRadioContentLayout,
            Runnable applyPendingOpenSettings,
            Runnable bindData,
            RadioPendingStationAction defer,
            RadioBooleanStateSetter startShareFlow,
            RadioSharedStationStartAction startShareStation
    ) {
        SharedStationData pendingTarget = initialTarget;
        // The provider is consulted only when initialTarget is null; if it also yields null, there
        // is nothing to do.
        if (pendingTarget == null && (pendingTarget = targetProvider.consume()) == null) {
            return;
        }
        // Before the overlay is removed, the target is kept via targetStateSetter instead of being
        // started.
        if (!overlayRemoved) {
            targetStateSetter.set(pendingTarget);
            restoreRadioContentLayout.run();
            applyPendingOpenSettings.run();
            return;
        }

        SharedStationData target = pendingTarget;
        Station stationToOpen = RadioSharedStationResolver.resolve(target);
        if (RadioSharedStationResolver.hasStationId(stationToOpen) && stationToOpen != null) {
            targetStateSetter.set((SharedStationData) null);
            bindData.run();
            defer.accept(stationToOpen);
            startShareFlow.set(true);
            startShareStation.start(stationToOpen);
            return;
        }

        // A target that resolves to no station, or to one without an id, is dropped, and data is
        // only rebound.
        targetStateSetter.set((SharedStationData) null);
        bindData.run();
    }
}
